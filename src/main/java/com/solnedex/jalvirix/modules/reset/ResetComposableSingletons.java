/*
 * Exposes two button label lambdas from ButtonLabels, recoverButton and loginButton, as
 * ComposableLambda fields, using an unchecked cast through Object.
 */
package com.solnedex.jalvirix.modules.reset;

public abstract class ResetComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = (androidx.compose.runtime.internal.ComposableLambda) (Object) ButtonLabels.recoverButton;
    public static final androidx.compose.runtime.internal.ComposableLambda sentLambda = (androidx.compose.runtime.internal.ComposableLambda) (Object) ButtonLabels.loginButton;
}
