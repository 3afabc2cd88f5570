/*
 * One class serves as the restart lambda for two column composables, chosen by the class id given
 * when it is built. Id 0 recomposes AlignedColumn, and any other id recomposes
 * DefaultAlignedColumn. Both receive the same stored modifier, arrangement, alignment and content.
 * The first flag word gets the lowest bit set and goes through updateChangedFlags, while the
 * second is passed on unchanged.
 */
package com.solnedex.jalvirix;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContentInvoker implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final int $changed1;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final Alignment.Horizontal $horizontalAlignment;
    public final Modifier $modifier;
    public final Arrangement.Vertical $verticalArrangement;

    /**
     * The class id comes last in the argument list, after the two flag words.
     */
    public LayoutContentInvoker(Modifier modifier, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$modifier = modifier;
        this.$verticalArrangement = vertical;
        this.$horizontalAlignment = horizontal;
        this.$content = composableLambda;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the first branch; an id of 1, or any other value, takes the default branch.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // The content is cast to a three-argument function here, so it must support that
                // form.
                AppComposablesKt.AlignedColumn(this.$modifier, this.$verticalArrangement, this.$horizontalAlignment, (kotlin.jvm.functions.Function3) this.$content, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            // This branch differs from case 0 only in the composable it calls.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                AppComposablesKt.DefaultAlignedColumn(this.$modifier, this.$verticalArrangement, this.$horizontalAlignment, (kotlin.jvm.functions.Function3) this.$content, composer2, updateChangedFlags2, this.$changed1);
                return Unit.INSTANCE;
        }
    }
}
