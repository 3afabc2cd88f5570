/*
 * Wraps the WalkingIconComposable singleton once in a shared, non-tracked composable lambda for
 * reuse.
 */
package app.compose;

public abstract class WalkingIconHolder {

    public static final androidx.compose.runtime.internal.ComposableLambda WalkingIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1506475168, false, WalkingIconComposable.INSTANCE);

}
