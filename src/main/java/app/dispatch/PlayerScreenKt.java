package app.dispatch;

import app.dialog.DeferredAction;
import app.format.IdTextFormatter;
import app.toast.ToastHelper;
import app.ui.compose.ComposeBlockLambda;

import androidx.activity.compose.d_2;
import androidx.compose.foundation.h_2;
import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.ui.graphics.H_2;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.graphics.x_2;
import androidx.compose.ui.l_2;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.jvm.functions.Function0;

public abstract class PlayerScreenKt {
    /**
     * state may be replaced by a remembered default. onBack is wrapped in a remembered
     * DeferredAction together with state.
     */
    public static final void PlayerScreen(PlayerState state, Function0 onBack, Composer composer, int changed) {
        o_2 restartable = composer.h(-2023073275);
        // The state parameter is always treated as defaulted; onBack's change flag is recorded
        int dirty = changed | 2;
        int onBackFlag;
        // onBack's slot in bits 4-6 gets 32 or 16 from this check. Later, 32 forces the back
        // action to be rebuilt.
        if (restartable.z(onBack)) {
            onBackFlag = 32;
        } else {
            onBackFlag = 16;
        }

        dirty |= onBackFlag;

        // Mask 19 keeps bit 0 and the low bit of each parameter slot. 18 means bit 0 is clear,
        // state is flagged 2 and onBack is flagged 16.
        if ((dirty & 19) == 18 && restartable.i()) {
            restartable.E();
        } else {
            restartable.v0();
            W_2 empty = j_2.a;
            // When bit 0 of changed is set and this check fails, default evaluation is skipped and
            // the passed state is kept.
            if ((changed & 1) != 0 && !restartable.e0()) {
                restartable.E();
            } else {
                // Default state: one remembered PlayerState
                restartable.M(-2044527896);
                restartable.M(13467292);
                Object cached = restartable.x();
                // empty marks a slot with nothing stored yet. Only then is a new PlayerState
                // created and stored, so later passes reuse it.
                if (cached == empty) {
                    cached = new PlayerState();
                    restartable.q(cached);
                }

                state = (PlayerState) cached;
                restartable.W(false);
                restartable.W(false);
            }

            // Clears bits 1-3, which is state's slot, so only onBack's flag under mask 112 is
            // tested below.
            int defaultsDirty = dirty & ~0xe;
            restartable.X();
            ToastHelper toastHelper = IdTextFormatter.rememberToastHelper(restartable);
            restartable.M(1559104266);
            boolean invalid;
            // invalid is set when onBack's slot holds 32 or when the check on state is true.
            if (!((112 & defaultsDirty) == 32 | restartable.L(state))) {
                invalid = false;
            } else {
                invalid = true;
            }

            Object remembered = restartable.x();
            // A new DeferredAction over the current state and onBack replaces the stored one when
            // invalid is set or nothing is stored yet.
            if (invalid || remembered == empty) {
                remembered = new DeferredAction(2, state, onBack);
                restartable.q(remembered);
            }

            Function0 onBackAction = (Function0) remembered;
            restartable.W(false);
            d_2.a(true, onBackAction, restartable, 6, 0);
            long background = s_2.b;
            H_2 shape = x_2.a;
            AppComposablesKt.AlignedColumn(h_2.d(l_2.a, background, shape).M0(c0_2.c), androidx.compose.foundation.layout.j_2.d, null, b_2.f(1208200839, new PlayerScreenContent(0, state, toastHelper), restartable), restartable, 3126, 4);
        }

        m0_2 scope = restartable.Y();
        // The restart lambda gets the original changed flags and the state that may have been
        // defaulted.
        if (scope != null) {
            scope.d = new ComposeBlockLambda(state, onBack, changed, 4);
        }

    }
}
