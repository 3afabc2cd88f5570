/*
 * Action that hides a ConfirmDialogState by setting its visible string to null, then runs the
 * state's onConfirm callback.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final int kind;
    public final ConfirmDialogState state;
    
    public DismissDialogAction(final ConfirmDialogState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        // Both branches do the same work, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                final ConfirmDialogState state = this.state;
                // Clearing first means the dialog state is already hidden when onConfirm runs, and
                // it stays hidden even if onConfirm throws.
                state.visible.setValue(null);
                state.onConfirm.invoke();
                return Unit.INSTANCE;
            }
            default: {
                final ConfirmDialogState state = this.state;
                state.visible.setValue(null);
                state.onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
