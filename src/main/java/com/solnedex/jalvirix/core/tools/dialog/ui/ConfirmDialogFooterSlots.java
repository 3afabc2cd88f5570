package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class ConfirmDialogFooterSlots {
    /**
     * Wraps DialogButtonContent.CONFIRM under its own fixed key, separate from ConfirmDialogSlots.
     */
    public static final a_2 cancelButtonContent = new a_2(1403488174, DialogButtonContent.CONFIRM, false);
}
