/*
 * Shares one composable lambda, created once, around BackButtonContent.secondaryInstance, whose
 * body draws nothing.
 */
package app.navigation;

public abstract class ContentLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1053302977, false, BackButtonContent.secondaryInstance);
}
