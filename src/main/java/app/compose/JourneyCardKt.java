/*
 * Composable that shows a journey's details in a column, with a remembered scroll state and the
 * primary500 color as tint, while routing the system back gesture to onBackClick. It follows the
 * restart-group pattern: argument bits decide whether the body may be skipped, and the back
 * callback stays remembered unless onBackClick changed. journeyDetailContent builds the column
 * body, which DefaultAlignedColumn then renders.
 */
package app.compose;

import actions.SheetActions;
import app.ui.compose.CallbackAction;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.R;
import com.solnedex.jalvirix.core.models.Journey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

abstract public class JourneyCardKt {

    public static final void JourneyCard(final SheetActions state, final Journey journey, final Function0 onBackClick, Composer composer, final int i) {
        Composer restartComposer = composer.startRestartGroup(1329734857);
        // Slots are 4 or 2 for state, 32 or 16 for journey and 256 or 128 for onBackClick. state
        // and onBackClick are compared by instance, journey with changed.
        int changed = i | (restartComposer.changedInstance(state) ? 4 : 2) | (restartComposer.changed(journey) ? 32 : 16) | (restartComposer.changedInstance(onBackClick) ? 256 : 128);
        // 147 masks bit 0 plus the three unchanged bits. The body is skipped only when the result
        // is 146 (2|16|128) and the composer allows skipping.
        if ((changed & 147) != 146 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // With bit 0 of i set and defaults still valid, the defaults group is skipped; no
            // default values are computed between startDefaults and endDefaults.
            if ((i & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            }
            restartComposer.endDefaults();
            ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, restartComposer, 0, 1);
            long tint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.primary_primary500, restartComposer, 0);
            restartComposer.startReplaceGroup(67902296);
            // 896 is onBackClick's slot, and 256 in it means changed. In that case a fresh
            // CallbackAction replaces the remembered one.
            boolean callbackChanged = (changed & 896) == 256;
            Object onBack = restartComposer.rememberedValue();
            if (callbackChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = new CallbackAction(onBackClick, 3);
                restartComposer.updateRememberedValue(onBack);
            }
            restartComposer.endReplaceGroup();
            androidx.activity.compose.BackHandlerKt.BackHandler(true, (Function0) onBack, restartComposer, 6, 0);
            JourneyDetailContent content = JourneyDetailContentKt.journeyDetailContent(onBackClick, scrollState, tint, journey, state);
            AppComposablesKt.DefaultAlignedColumn(null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1926173458, true, (Function3<ColumnScope, Composer, Integer, Unit>) (s, c, f) -> { content.invoke(s, c, 0); return Unit.INSTANCE; }, restartComposer, 54), restartComposer, 3072, 7);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart calls JourneyCard again with the same state, journey and onBackClick.
        scope.updateScope((c, f) -> { JourneyCard(state, journey, onBackClick, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
    }
}
