/*
 * Holds a single composable lambda, built once when the class loads and shared through a static
 * field.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion;

public abstract class SuggestionComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-933863583, false, SendButtonLabel.INSTANCE.getInstance());
}
