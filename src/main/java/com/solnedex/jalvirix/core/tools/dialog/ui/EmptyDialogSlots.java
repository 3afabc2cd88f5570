package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.a_2;

/**
 * Shares the single EmptyContentLambda instance, so every use reuses one object.
 */
public abstract class EmptyDialogSlots {
    public static final a_2 emptyContent = new a_2(-1624876640, EmptyContentLambda.INSTANCE, false);
}
