package com.solnedex.jalvirix.modules.register;

import androidx.compose.runtime.internal.a_2;

/**
 * Each field is built once when the class loads and is shared by every caller. The icon entries
 * reuse the RegisterIconContent constants rather than new instances.
 */
public abstract class RegisterComposableSingletons {
    public static final a_2 iconAccountLambda = new a_2(582293926, RegisterIconContent.ACCOUNT_ICON, false);
    public static final a_2 iconEmailLambda = new a_2(1414004111, RegisterIconContent.EMAIL_ICON, false);
    public static final a_2 iconLockLambda = new a_2(-935462126, RegisterIconContent.LOCK_ICON, false);
    public static final a_2 iconFallbackLambda = new a_2(-1155648517, RegisterIconContent.FALLBACK_ICON, false);
    public static final a_2 submitLambda = new a_2(1714926575, ButtonLabelContent.registerButtonContent, false);
    public static final a_2 formLambda = new a_2(646667586, ButtonLabelContent.accessButtonContent, false);
}
