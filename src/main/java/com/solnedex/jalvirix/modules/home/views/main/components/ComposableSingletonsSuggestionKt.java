package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletonsSuggestionKt {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final a_2 lambda1 = new a_2(-1723570566, com.solnedex.jalvirix.modules.home.views.main.components.DialogButtonLabel.CONTINUE_BUTTON, false);
}
