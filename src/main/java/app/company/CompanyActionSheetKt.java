package app.company;

import app.ui.compose.CallbackAction;
import app.ui.compose.ComposeBlockLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.o_2;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.models.Company;

import kotlin.jvm.functions.Function0;

abstract public class CompanyActionSheetKt {
    public static final void CompanyActionSheet(final Company company, final Function0 function0, Composer composer, final int i) {
        o_2 restartComposer = composer.h(-1190737270);

        // The caller's flags in i are kept. 4 or 2 is added for company and 32 or 16 for
        // function0, as z reports.
        int changed = i | (restartComposer.z(company) ? 4 : 2) | (restartComposer.z(function0) ? 32 : 16);
        // Under mask 0x13, 18 means the 2 and 16 markers are set and bit 0 is clear; only then can
        // E be taken.
        if ((changed & 0x13) == 18 && restartComposer.i()) {
            restartComposer.E();
        } else {
            restartComposer.M(-1076720002);
            // The cached back action is rebuilt only when function0's bits read 32 or nothing is
            // cached yet.
            boolean callbackChanged = (changed & 0x70) == 32;
            Object onBack = restartComposer.x();
            if (callbackChanged || onBack == j_2.a) {
                onBack = new CallbackAction(function0, 1);
                restartComposer.q(onBack);
            }
            restartComposer.W(false);
            androidx.activity.compose.d_2.a(true, (Function0) onBack, restartComposer, 6, 0);
            AppComposablesKt.DefaultAlignedColumn(null, null, null, androidx.compose.runtime.internal.b_2.f(-1543022175, new CompanyDetailScreen(function0, company), restartComposer), restartComposer, 3072, 7);
        }
        m0_2 scope = restartComposer.Y();
        if (scope == null) {
            return;
        }
        // Holds the same company and function0 and the original i.
        scope.d = new ComposeBlockLambda(company, function0, i, 1);
    }
}
