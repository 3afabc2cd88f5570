/*
 * Exposes DialogButtonContent.CONFIRM as a static ComposableLambda named cancelButtonContent; the
 * cast through Object only changes its static type.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfirmDialogFooterSlots {
    /**
     * DialogButtonContent.CONFIRM itself (already a composable lambda), separate from ConfirmDialogSlots.
     */
    public static final ComposableLambda cancelButtonContent = (androidx.compose.runtime.internal.ComposableLambda) (Object) DialogButtonContent.CONFIRM;
}
