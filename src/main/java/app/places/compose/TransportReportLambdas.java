/*
 * Holds one composable lambda, built once at class load, that wraps the shared
 * LabelContent.registerLabel content with tracking off.
 */
package app.places.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TransportReportLambdas {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1714518406, false, LabelContent.registerLabel);
}
