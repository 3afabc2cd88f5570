package com.solnedex.jalvirix.core.tools.dialog.states;

import androidx.compose.runtime.d0_2;

/**
 * Holds only a visibility value, with no action attached.
 */
public final class DialogVisibilityState {
    /**
     * Starts as null, the same initial value ConfirmDialogState uses.
     */
    public final d0_2 visible = androidx.compose.runtime.b_2.k(null);
}
