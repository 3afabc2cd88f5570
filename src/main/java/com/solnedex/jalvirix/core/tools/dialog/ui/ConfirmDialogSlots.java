package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class ConfirmDialogSlots {
    /**
     * Wraps DialogButtonContent.CANCEL; DialogButtonSlot kind 0 passes this as its button content.
     */
    public static final a_2 confirmButtonContent = new a_2(1678614211, DialogButtonContent.CANCEL, false);
}
