package app.compose;

import app.journey.JourneyState;
import app.theme.ColorTint;
import app.ui.compose.CallbackAction;

import androidx.compose.foundation.q0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.o_2;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.R;
import com.solnedex.jalvirix.core.models.Journey;

import kotlin.jvm.functions.Function0;

abstract public class JourneyCardKt {

    public static final void JourneyCard(final JourneyState state, final Journey journey, final Function0 onBackClick, Composer composer, final int i) {
        o_2 restartComposer = composer.h(1329734857);
        // Bits 4 or 2 come from L for state, 32 or 16 from z for journey, and 256 or 128 from z
        // for onBackClick.
        int changed = i | (restartComposer.L(state) ? 4 : 2) | (restartComposer.z(journey) ? 32 : 16) | (restartComposer.z(onBackClick) ? 256 : 128);
        // 147 masks bit 0 and the three unchanged markers. The body is skipped only when all three
        // are unchanged (146) and composer.i() is true.
        if ((changed & 147) != 146 || !restartComposer.i()) {
            restartComposer.v0();
            if ((i & 1) != 0 && !restartComposer.e0()) {
                restartComposer.E();
            }
            restartComposer.X();
            q0_2 scrollState = androidx.compose.foundation.h_2.h(restartComposer);
            long tint = ColorTint.fromResource(restartComposer, R.color.primary_primary500);
            restartComposer.M(67902296);
            // 896 isolates onBackClick's bits. The cached CallbackAction is rebuilt only when they
            // read 256 or nothing is cached yet.
            boolean callbackChanged = (changed & 896) == 256;
            Object onBack = restartComposer.x();
            if (callbackChanged || onBack == j_2.a) {
                onBack = new CallbackAction(onBackClick, 3);
                restartComposer.q(onBack);
            }
            restartComposer.W(false);
            androidx.activity.compose.d_2.a(true, (Function0) onBack, restartComposer, 6, 0);
            AppComposablesKt.DefaultAlignedColumn(null, null, null, androidx.compose.runtime.internal.b_2.f(1926173458, new JourneyDetailContent(onBackClick, scrollState, tint, journey, state), restartComposer), restartComposer, 3072, 7);
        } else {
            restartComposer.E();
        }
        m0_2 scope = restartComposer.Y();
        if (scope == null) {
            return;
        }
        // Kind 0 of ComposableLambdaRouter calls JourneyCard again with the same state, journey
        // and onBackClick.
        scope.d = new ComposableLambdaRouter(state, journey, onBackClick, i, 0);
    }
}
