/*
 * Re-runs one of two labelled composables with the arguments captured at construction. Branch 0
 * treats payload as a content Function2 and calls TitledSection; every other branch treats it as a
 * Modifier and calls Label. The payload must match the branch, because the cast only happens
 * inside invoke and throws ClassCastException there.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dispatch.LabelComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualSlotLambda implements Function2 {

    public final Object payload;
    public final String label;
    public final int changedFlags;

    public final int branch;

    public DualSlotLambda(String label, int changedFlags, int branch, Object payload) {
        this.branch = branch;
        this.label = label;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (branch) {
            case 0: {
                Function2 function2 = (Function2) payload;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Bit 0 is set on the saved flags before updateChangedFlags processes them;
                // invoke's own int argument is ignored.
                int resourceFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TitledSectionCard.TitledSection(this.label, function2, composer, resourceFlags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) payload;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int resourceFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LabelComposable.Label(this.label, modifier, composer, resourceFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
