/*
 * Exposes one shared untracked ComposableLambda, built once at class load, whose block is
 * EmptyContentLambda.idleSlot0 and so emits nothing.
 */
package com.solnedex.jalvirix.core.tools;

public abstract class ScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda composable;
    static {
        EmptyContentLambda idleSlot0 = EmptyContentLambda.idleSlot0;
        composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-954876017, false, idleSlot0);
    }
}
