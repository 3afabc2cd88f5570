/*
 * Builds once, at class load, the composable lambda that draws the Options icon through
 * IconLambda.optionsIcon.
 */
package app.home.screen;

public abstract class OptionsIconHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda composable;

    static {
        composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1509708470, false, IconLambda.optionsIcon);
    }
}
