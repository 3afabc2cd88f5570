/*
 * Shares one composable lambda, created once, that draws the white back icon from
 * BackButtonContent.
 */
package app.navigation;

public abstract class BackButtonLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2082784238, false, BackButtonContent.primaryInstance);
}
