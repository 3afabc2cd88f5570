package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion;

public abstract class SuggestionComposables {
    /**
     * One shared static instance wrapping SendButtonLabel.instance, built when the class loads.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda = new androidx.compose.runtime.internal.a_2(-933863583, SendButtonLabel.instance, false);
}
