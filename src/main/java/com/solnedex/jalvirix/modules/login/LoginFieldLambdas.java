/*
 * Builds eight shared composable lambdas for the login form during class initialization. Two wrap
 * LoginIconContent instances through composableLambdaInstance with fixed keys. Six come from
 * LoginButtonContent.content and are cast to ComposableLambda. Because all of this runs in the
 * static block, the first access to any field creates all eight.
 */
package com.solnedex.jalvirix.modules.login;

public abstract class LoginFieldLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda emailIconAltLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda forgotPasswordButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda facebookButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda registerButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$731569196;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$75675195;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$85121487;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1099544452;

    static {
        // The alternate email icon (kind 1) draws the same image and label as the kind 0 icon used
        // in LoginScreenLambdas.
        LoginIconContent emailIconAlt = LoginIconContent.emailIconAlt;
        emailIconAltLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-84898205, false, emailIconAlt);
        LoginIconContent lockIcon = LoginIconContent.lockIcon;
        // The lock icon goes into lambda$85121487, whose key equals its suffix.
        lambda$85121487 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(85121487, false, lockIcon);
        // Each content result is cast. If content returns anything other than a ComposableLambda,
        // the cast throws ClassCastException and class initialization fails, so none of these
        // fields can be read.
        Object LOGIN_BUTTON = LoginButtonContent.content(LoginButtonContent.LOGIN_BUTTON);
        lambda$731569196 = (androidx.compose.runtime.internal.ComposableLambda) LOGIN_BUTTON;
        Object FACEBOOK_BUTTON = LoginButtonContent.content(LoginButtonContent.FACEBOOK_BUTTON);
        facebookButtonLambda = (androidx.compose.runtime.internal.ComposableLambda) FACEBOOK_BUTTON;
        Object GOOGLE_BUTTON = LoginButtonContent.content(LoginButtonContent.GOOGLE_BUTTON);
        lambda$75675195 = (androidx.compose.runtime.internal.ComposableLambda) GOOGLE_BUTTON;
        Object REGISTER_BUTTON = LoginButtonContent.content(LoginButtonContent.REGISTER_BUTTON);
        registerButtonLambda = (androidx.compose.runtime.internal.ComposableLambda) REGISTER_BUTTON;
        Object GUEST_BUTTON = LoginButtonContent.content(LoginButtonContent.GUEST_BUTTON);
        lambda$1099544452 = (androidx.compose.runtime.internal.ComposableLambda) GUEST_BUTTON;
        Object FORGOT_PASSWORD_BUTTON = LoginButtonContent.content(LoginButtonContent.FORGOT_PASSWORD_BUTTON);
        forgotPasswordButtonLambda = (androidx.compose.runtime.internal.ComposableLambda) FORGOT_PASSWORD_BUTTON;
    }
}
