package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfirmDialogFooterSlots {
    /**
     * Wraps DialogButtonContent.CONFIRM under its own fixed key, separate from ConfirmDialogSlots.
     */
    public static final ComposableLambda cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(1403488174, false, DialogButtonContent.CONFIRM);
}
