package com.solnedex.jalvirix.modules.login;

import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.modules.login.states.LoginController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Submit action. Each invoke builds a new block holding the controller and processing state and
 * passes it to C.t with the captured scope.
 */
public final class LoginSubmitAction implements Function0 {

    public final CoroutineScope scope;
    public final LoginController state;
    public final MutableState processing;

    public LoginSubmitAction(CoroutineScope coroutineScope, LoginController loginController, MutableState mutableState) {
        this.scope = coroutineScope;
        this.state = loginController;
        this.processing = mutableState;
    }

    @Override
    public final Object invoke() {
        LoginViewKt$LoginView$6$1$1$1$1 block = new LoginViewKt$LoginView$6$1$1$1$1(state, processing, null);
        C.t(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
