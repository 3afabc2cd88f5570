package app.dispatch;

import app.toast.ToastHelper;

import kotlin.jvm.functions.Function3;

/**
 * Content of the reels screen's column. Kind 0 is the player itself, which playerView
 * draws (it takes no scope, so the column's is not passed on).
 */
public final class PlayerScreenContent implements Function3 {
    public final int kind;
    public final PlayerState state;
    public final ToastHelper toastHelper;

    public PlayerScreenContent(int kind, PlayerState state, ToastHelper toastHelper) {
        this.kind = kind;
        this.state = state;
        this.toastHelper = toastHelper;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        return PlayerViewKt.playerView(state, toastHelper, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }
}
