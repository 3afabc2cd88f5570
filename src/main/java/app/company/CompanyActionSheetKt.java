/*
 * Composable that shows a company's detail screen inside DefaultAlignedColumn and routes the
 * system back gesture to function0. It follows the restart-group pattern: argument bits decide
 * whether the body may be skipped, and a restart lambda re-runs CompanyActionSheet with the same
 * company and callback.
 */
package app.company;

import app.ui.compose.CallbackAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.models.Company;

import kotlin.jvm.functions.Function0;

abstract public class CompanyActionSheetKt {
    public static final void CompanyActionSheet(final Company company, final Function0 function0, Composer composer, final int i) {
        Composer restartComposer = composer.startRestartGroup(-1190737270);

        // Each argument has a two-bit slot: 4 or 2 for company, 32 or 16 for function0. Mask 0x13
        // equals 18 only when both unchanged bits (2|16) are set and bit 0 is clear.
        int changed = i | (restartComposer.changedInstance(company) ? 4 : 2) | (restartComposer.changedInstance(function0) ? 32 : 16);
        if ((changed & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startReplaceGroup(-1076720002);
            // 0x70 is function0's slot, and 32 there means it changed. In that case the
            // CallbackAction is rebuilt; otherwise the remembered one is reused across
            // recompositions.
            boolean callbackChanged = (changed & 0x70) == 32;
            Object onBack = restartComposer.rememberedValue();
            if (callbackChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = new CallbackAction(function0, 1);
                restartComposer.updateRememberedValue(onBack);
            }
            restartComposer.endReplaceGroup();
            // Enabled is the literal true, so back is intercepted whenever this sheet is in
            // composition.
            androidx.activity.compose.BackHandlerKt.BackHandler(true, (Function0) onBack, restartComposer, 6, 0);
            AppComposablesKt.DefaultAlignedColumn(null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1543022175, true, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Integer, kotlin.Unit>) (col, c, f) -> { CompanyDetailScreenKt.CompanyDetailScreen(col, company, function0, c, 0); return kotlin.Unit.INSTANCE; }, restartComposer, 54), restartComposer, 3072, 7);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope((c, f) -> { CompanyActionSheet(company, function0, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
    }
}
