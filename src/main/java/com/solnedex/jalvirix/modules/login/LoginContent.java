/*
 * Captures the login controller, a processing state and three callbacks, so that each invoke with
 * a composer calls LoginScreen again with them. The login callback takes one argument, and the
 * register and forgot-password callbacks take none.
 */
package com.solnedex.jalvirix.modules.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.solnedex.jalvirix.modules.login.states.LoginController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginContent implements Function2 {
    public final LoginController state;
    public final State isProcessing;
    public final Function1 onLogin;
    public final Function0 onRegister;
    public final Function0 onForgotPassword;

    public LoginContent(LoginController state, State isProcessing, Function1 onLogin, Function0 onRegister, Function0 onForgotPassword, int i) {
        this.state = state;
        this.isProcessing = isProcessing;
        this.onLogin = onLogin;
        this.onRegister = onRegister;
        this.onForgotPassword = onForgotPassword;
    }

    @Override
    public final Object invoke(Object composerArg, Object param2) {
        Composer composer = (Composer) composerArg;
        // The flags come from updateChangedFlags(1), a fixed value with its lowest bit set, and
        // param2 plays no part.
        LoginScreenKt.LoginScreen(state, isProcessing, onLogin, onRegister, onForgotPassword, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
