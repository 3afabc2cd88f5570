package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfirmDialogSlots {
    /**
     * Wraps DialogButtonContent.CANCEL; DialogButtonSlot kind 0 passes this as its button content.
     */
    public static final ComposableLambda confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(1678614211, false, DialogButtonContent.CANCEL);
}
