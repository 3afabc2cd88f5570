/*
 * Restart lambda that re-runs MessageDialog for a ConfirmDialogState, passing only the
 * force-recompose bit so the dialog is composed again rather than skipped.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogStateContent implements Function2 {
    public final int kind;
    public final ConfirmDialogState state;
    
    /**
     * The middle argument n is not stored.
     */
    public DialogStateContent(final ConfirmDialogState state, final int n, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        // Both branches make the same call, so kind does not affect the result.
        switch (kind) {
            case 0: {
                DialogComposablesKt.MessageDialog(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
            default: {
                DialogComposablesKt.MessageDialog(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
