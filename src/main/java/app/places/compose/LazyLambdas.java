/*
 * Holds one composable lambda, built once at class load, that wraps the shared
 * LabelContent.saveLabel content with tracking off.
 */
package app.places.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LazyLambdas {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1340339667, false, LabelContent.saveLabel);
}
