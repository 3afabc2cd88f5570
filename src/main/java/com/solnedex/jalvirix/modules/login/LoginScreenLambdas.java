package com.solnedex.jalvirix.modules.login;

/**
 * Shared wrappers created once when the class loads. The send and cancel buttons use fixed keys;
 * lambda$1050339237 wraps the email icon under the number in its name.
 */
public abstract class LoginScreenLambdas {
    public static final androidx.compose.runtime.internal.a_2 sendButtonLambda;
    public static final androidx.compose.runtime.internal.a_2 cancelButtonLambda;
    public static final androidx.compose.runtime.internal.a_2 lambda$1050339237;

    static {
        LoginButtonContent SEND_BUTTON = LoginButtonContent.SEND_BUTTON;
        sendButtonLambda = new androidx.compose.runtime.internal.a_2(-1904558981, SEND_BUTTON, false);
        LoginButtonContent CANCEL_BUTTON = LoginButtonContent.CANCEL_BUTTON;
        cancelButtonLambda = new androidx.compose.runtime.internal.a_2(-1229398855, CANCEL_BUTTON, false);
        LoginIconContent emailIcon = LoginIconContent.emailIcon;
        lambda$1050339237 = new androidx.compose.runtime.internal.a_2(1050339237, emailIcon, false);
    }
}
