package com.solnedex.jalvirix.modules.reset;

/**
 * Both entries are created once at class load and wrap the existing ButtonLabels instances.
 */
public abstract class ResetComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2110758330, false, ButtonLabels.recoverButton);
    public static final androidx.compose.runtime.internal.ComposableLambda sentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(257934413, false, ButtonLabels.loginButton);
}
