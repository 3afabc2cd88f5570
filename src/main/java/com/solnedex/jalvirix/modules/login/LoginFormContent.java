/*
 * Calls SentCodeDialog again with the captured sent-code state and login callback whenever invoked
 * with a composer. The changed value passed on is built from the constant 1, not from the param2
 * argument.
 */
package com.solnedex.jalvirix.modules.login;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.login.states.SentCodeState;

import dialogs.SentCodeDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginFormContent implements Function2 {
    public final SentCodeState state;
    public final Function0 onLogin;

    public LoginFormContent(SentCodeState state, Function0 onLogin, int i) {
        this.state = state;
        this.onLogin = onLogin;
    }

    @Override
    public final Object invoke(Object composerArg, Object param2) {
        Composer composer = (Composer) composerArg;
        SentCodeDialogKt.SentCodeDialog(state, onLogin, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
