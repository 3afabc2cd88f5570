/*
 * Creates three shared composable lambdas during class initialization. The send and cancel button
 * content comes from LoginButtonContent.content and is cast to ComposableLambda. The kind 0 email
 * icon is wrapped under a key equal to its field suffix. LoginScreenContent uses the cancel lambda
 * as its text-button label.
 */
package com.solnedex.jalvirix.modules.login;

public abstract class LoginScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda sendButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda cancelButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1050339237;

    static {
        Object SEND_BUTTON = LoginButtonContent.content(LoginButtonContent.SEND_BUTTON);
        sendButtonLambda = (androidx.compose.runtime.internal.ComposableLambda) SEND_BUTTON;
        Object CANCEL_BUTTON = LoginButtonContent.content(LoginButtonContent.CANCEL_BUTTON);
        cancelButtonLambda = (androidx.compose.runtime.internal.ComposableLambda) CANCEL_BUTTON;
        LoginIconContent emailIcon = LoginIconContent.emailIcon;
        lambda$1050339237 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1050339237, false, emailIcon);
    }
}
