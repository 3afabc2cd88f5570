package com.solnedex.jalvirix.modules.register;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a new block from the current viewModel, state and stateKey and passes it with
 * scope to C.t. This class keeps nothing between calls.
 */
public final class RegisterSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final RegisterState viewModel;
    public final MutableState state;
    public final int stateKey;

    public RegisterSubmitAction(CoroutineScope coroutineScope, RegisterState registerState, MutableState mutableState, int i) {
        this.scope = coroutineScope;
        this.viewModel = registerState;
        this.state = mutableState;
        this.stateKey = i;
    }

    @Override 
    public final Object invoke() {
        RegisterViewKt$RegisterScreen$4$1$1$1$1 block = new RegisterViewKt$RegisterScreen$4$1$1$1$1(this.viewModel, this.state, this.stateKey, null);
        C.t(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
