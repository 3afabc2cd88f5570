/*
 * Restart lambda that Compose calls to recompose SentryScreen with the modifier, content and two
 * flag words it was first called with.
 */
package com.solnedex.jalvirix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWithModifierLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function3 content;
    public final Modifier modifier;

    public ContentWithModifierLambda(Modifier modifier, Function3 content, int i, int i2) {
        this.modifier = modifier;
        this.content = content;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets the lowest bit set and goes through updateChangedFlags;
        // the second is passed on unchanged, and the incoming flag argument is ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AppComposablesKt.SentryScreen(this.modifier, this.content, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
