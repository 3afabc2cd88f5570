/*
 * Restart lambda for two composables, chosen by class id. Id 0 recomposes ThemedContent with the
 * content as a two-argument function, and any other id recomposes AboutColumn with it as a
 * three-argument function.
 */
package com.solnedex.jalvirix;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    public final int $r8$classId;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ScreenContentInvoker(androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        this.$r8$classId = i2;
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass the fixed value 7 through updateChangedFlags instead of
                // stored flags, and the incoming flag argument is ignored.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                AppComposablesKt.ThemedContent((Function2) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any id other than 0 reaches this branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                AboutComposablesKt.AboutColumn((kotlin.jvm.functions.Function3) this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
