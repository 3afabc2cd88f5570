package com.solnedex.jalvirix.modules.login;

/**
 * Shared wrappers for the login icons and buttons, each created once when the class loads. Fields
 * named lambda$N use N as their key, and the named fields use keys unrelated to their names.
 */
public abstract class LoginFieldLambdas {
    public static final androidx.compose.runtime.internal.a_2 emailIconAltLambda;
    public static final androidx.compose.runtime.internal.a_2 forgotPasswordButtonLambda;
    public static final androidx.compose.runtime.internal.a_2 facebookButtonLambda;
    public static final androidx.compose.runtime.internal.a_2 registerButtonLambda;
    public static final androidx.compose.runtime.internal.a_2 lambda$731569196;
    public static final androidx.compose.runtime.internal.a_2 lambda$75675195;
    public static final androidx.compose.runtime.internal.a_2 lambda$85121487;
    public static final androidx.compose.runtime.internal.a_2 lambda$1099544452;

    static {
        // emailIconAlt draws the same image as emailIcon. It is a separate instance under a key
        // different from the one in LoginScreenLambdas.
        LoginIconContent emailIconAlt = LoginIconContent.emailIconAlt;
        emailIconAltLambda = new androidx.compose.runtime.internal.a_2(-84898205, emailIconAlt, false);
        LoginIconContent lockIcon = LoginIconContent.lockIcon;
        lambda$85121487 = new androidx.compose.runtime.internal.a_2(85121487, lockIcon, false);
        LoginButtonContent LOGIN_BUTTON = LoginButtonContent.LOGIN_BUTTON;
        // The login button is wrapped under lambda$731569196, the Google button under
        // lambda$75675195, and the guest button under lambda$1099544452.
        lambda$731569196 = new androidx.compose.runtime.internal.a_2(731569196, LOGIN_BUTTON, false);
        LoginButtonContent FACEBOOK_BUTTON = LoginButtonContent.FACEBOOK_BUTTON;
        facebookButtonLambda = new androidx.compose.runtime.internal.a_2(-656156334, FACEBOOK_BUTTON, false);
        LoginButtonContent GOOGLE_BUTTON = LoginButtonContent.GOOGLE_BUTTON;
        lambda$75675195 = new androidx.compose.runtime.internal.a_2(75675195, GOOGLE_BUTTON, false);
        LoginButtonContent REGISTER_BUTTON = LoginButtonContent.REGISTER_BUTTON;
        registerButtonLambda = new androidx.compose.runtime.internal.a_2(-431081765, REGISTER_BUTTON, false);
        LoginButtonContent GUEST_BUTTON = LoginButtonContent.GUEST_BUTTON;
        lambda$1099544452 = new androidx.compose.runtime.internal.a_2(1099544452, GUEST_BUTTON, false);
        LoginButtonContent FORGOT_PASSWORD_BUTTON = LoginButtonContent.FORGOT_PASSWORD_BUTTON;
        forgotPasswordButtonLambda = new androidx.compose.runtime.internal.a_2(-595352577, FORGOT_PASSWORD_BUTTON, false);
    }
}
