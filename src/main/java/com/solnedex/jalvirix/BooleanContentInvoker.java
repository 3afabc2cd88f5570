/*
 * Restart lambda that Compose calls to recompose AnimatedVisibilityBlock, passing again the
 * enabled flag and content it was first called with.
 */
package com.solnedex.jalvirix;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentInvoker implements Function2 {
    public final int $changed;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final boolean enabled;

    public BooleanContentInvoker(boolean z, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.enabled = z;
        this.content = composableLambda;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flag argument from Compose is ignored; the stored flags, with the lowest bit set,
        // are passed through updateChangedFlags for this call.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AppComposablesKt.AnimatedVisibilityBlock(this.enabled, (kotlin.jvm.functions.Function2) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
