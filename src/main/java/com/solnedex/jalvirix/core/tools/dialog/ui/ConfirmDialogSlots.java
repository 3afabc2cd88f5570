package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfirmDialogSlots {
    /**
     * DialogButtonContent.CANCEL itself (already a composable lambda); DialogButtonSlot kind 0 passes this as its button content.
     */
    public static final ComposableLambda confirmButtonContent = (androidx.compose.runtime.internal.ComposableLambda) (Object) DialogButtonContent.CANCEL;
}
