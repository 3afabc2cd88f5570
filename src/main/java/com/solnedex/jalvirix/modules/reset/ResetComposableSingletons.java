package com.solnedex.jalvirix.modules.reset;

/**
 * Both entries are created once at class load and wrap the existing ButtonLabels instances.
 */
public abstract class ResetComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(2110758330, ButtonLabels.recoverButton, false);
    public static final androidx.compose.runtime.internal.a_2 sentLambda = new androidx.compose.runtime.internal.a_2(257934413, ButtonLabels.loginButton, false);
}
