/*
 * Holds process-wide ComposableLambda instances for the registration screen, created once when the
 * class is initialized. The four icon entries wrap the shared RegisterIconContent constants with
 * fixed keys and tracking off. The two button entries reuse lambdas taken from
 * ButtonLabelContent's companion and cast them to ComposableLambda.
 */
package com.solnedex.jalvirix.modules.register;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegisterComposableSingletons {
    /**
     * Static fields initialize in declaration order, so RegisterIconContent's constants are loaded
     * before any of these wrappers is built.
     */
    public static final ComposableLambda iconAccountLambda = ComposableLambdaKt.composableLambdaInstance(582293926, false, RegisterIconContent.ACCOUNT_ICON);
    public static final ComposableLambda iconEmailLambda = ComposableLambdaKt.composableLambdaInstance(1414004111, false, RegisterIconContent.EMAIL_ICON);
    public static final ComposableLambda iconLockLambda = ComposableLambdaKt.composableLambdaInstance(-935462126, false, RegisterIconContent.LOCK_ICON);
    public static final ComposableLambda iconFallbackLambda = ComposableLambdaKt.composableLambdaInstance(-1155648517, false, RegisterIconContent.FALLBACK_ICON);
    public static final ComposableLambda submitLambda = (androidx.compose.runtime.internal.ComposableLambda) (Object) ButtonLabelContent.Companion.getRegisterButtonContent().lambda();
    public static final ComposableLambda formLambda = (androidx.compose.runtime.internal.ComposableLambda) (Object) ButtonLabelContent.Companion.getAccessButtonContent().lambda();
}
