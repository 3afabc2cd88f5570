package app.dispatch;

import ui.ToastStatesKt;
import app.toast.ToastHelper;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.compose.ComposeJava;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PlayerScreenKt {
    /**
     * state may be replaced by a remembered default. onBack is wrapped in a remembered
     * DeferredAction together with state.
     */
    public static final void PlayerScreen(PlayerState state, Function0 onBack, Composer composer, int changed) {
        Composer restartable = composer.startRestartGroup(-2023073275);
        // The state parameter is always treated as defaulted; onBack's change flag is recorded
        int dirty = changed | 2;
        int onBackFlag;
        // onBack's slot in bits 4-6 gets 32 or 16 from this check. Later, 32 forces the back
        // action to be rebuilt.
        if (restartable.changedInstance(onBack)) {
            onBackFlag = 32;
        } else {
            onBackFlag = 16;
        }

        dirty |= onBackFlag;

        // Mask 19 keeps bit 0 and the low bit of each parameter slot. 18 means bit 0 is clear,
        // state is flagged 2 and onBack is flagged 16.
        if ((dirty & 19) == 18 && restartable.getSkipping()) {
            restartable.skipToGroupEnd();
        } else {
            restartable.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // When bit 0 of changed is set and this check fails, default evaluation is skipped and
            // the passed state is kept.
            if ((changed & 1) != 0 && !restartable.getDefaultsInvalid()) {
                restartable.skipToGroupEnd();
            } else {
                // Default state: one remembered PlayerState
                restartable.startReplaceGroup(-2044527896);
                restartable.startReplaceGroup(13467292);
                Object cached = restartable.rememberedValue();
                // empty marks a slot with nothing stored yet. Only then is a new PlayerState
                // created and stored, so later passes reuse it.
                if (cached == empty) {
                    cached = new PlayerState();
                    restartable.updateRememberedValue(cached);
                }

                state = (PlayerState) cached;
                restartable.endReplaceGroup();
                restartable.endReplaceGroup();
            }

            // Clears bits 1-3, which is state's slot, so only onBack's flag under mask 112 is
            // tested below.
            int defaultsDirty = dirty & ~0xe;
            restartable.endDefaults();
            ToastHelper toastHelper = ToastStatesKt.rememberToastState(restartable, 0);
            restartable.startReplaceGroup(1559104266);
            boolean invalid;
            // invalid is set when onBack's slot holds 32 or when the check on state is true.
            if (!((112 & defaultsDirty) == 32 | restartable.changed(state))) {
                invalid = false;
            } else {
                invalid = true;
            }

            Object remembered = restartable.rememberedValue();
            // A new back action (pause the player, then onBack) over the current state and onBack replaces the stored one when
            // invalid is set or nothing is stored yet.
            if (invalid || remembered == empty) {
                PlayerState exit = state;
                remembered = (Function0) () -> { if (exit.player != null) exit.player.pause(); return onBack.invoke(); };
                restartable.updateRememberedValue(remembered);
            }

            Function0 onBackAction = (Function0) remembered;
            restartable.endReplaceGroup();
            BackHandlerKt.BackHandler(true, onBackAction, restartable, 6, 0);
            long background = ComposeJava.black();
            Shape shape = RectangleShapeKt.getRectangleShape();
            AppComposablesKt.AlignedColumn(ComposeJava.background(Modifier.Companion, background, shape).then(SizeKt.fillMaxSize(Modifier.Companion, 1f)), Arrangement.INSTANCE.getCenter(), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1208200839, true, new PlayerScreenContent(0, state, toastHelper), restartable, 54), restartable, 3126, 4);
        }

        ScopeUpdateScope scope = restartable.endRestartGroup();
        // The restart lambda gets the original changed flags and the state that may have been
        // defaulted.
        if (scope != null) {
            PlayerState restartState = state;
            scope.updateScope((c, f) -> { PlayerScreen(restartState, onBack, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }

    }

    /**
     * The player's AndroidView on the given composer: its Kotlin content (playerView)
     * cannot hand a composer to a Kotlin composable itself. The player is released when its view
     * leaves the composition; update keeps the no-op default, and only the flags of factory and
     * modifier carry over to the overload that takes onRelease.
     */
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        Function1 release = view -> { ((YouTubePlayerView) view).release(); return kotlin.Unit.INSTANCE; };
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, null, release,
                update == null ? androidx.compose.ui.viewinterop.AndroidView_androidKt.getNoOpUpdate() : update, composer, changed & 0x7f, defaults & 2);
    }
}
