/*
 * Holds one composableLambdaInstance, built once at class load with tracking off, that wraps
 * DialogButtonLabel.CONTINUE_BUTTON so callers share it.
 */
package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsSuggestionKt {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1723570566, false, com.solnedex.jalvirix.modules.home.views.main.components.DialogButtonLabel.CONTINUE_BUTTON);
}
