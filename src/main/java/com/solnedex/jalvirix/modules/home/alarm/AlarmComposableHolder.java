/*
 * Holds one shared composable lambda, built once at class initialization from the stop-button
 * content.
 */
package com.solnedex.jalvirix.modules.home.alarm;

public abstract class AlarmComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-591250076, false, StopButtonContentKt.getStopButtonContent());
}
