/*
 * Wraps EmptyContentLambda.INSTANCE once as a static, untracked ComposableLambda with a fixed key,
 * for slots that need empty content.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EmptyDialogSlots {
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-1624876640, false, EmptyContentLambda.INSTANCE);
}
