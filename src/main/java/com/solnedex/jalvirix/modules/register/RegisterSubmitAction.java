/*
 * Click handler that starts the registration submit without blocking the caller. Each invoke
 * launches a new coroutine in the stored scope. That coroutine runs RegisterScreenSubmitLambda
 * with the stored view model, mutable state and key, while invoke returns Unit at once.
 */
package com.solnedex.jalvirix.modules.register;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class RegisterSubmitAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final RegisterState viewModel;
    public final MutableState state;
    /**
     * The key is copied at construction, so coroutines launched by this object never see a change
     * made to the key after it was built.
     */
    public final int stateKey;

    public RegisterSubmitAction(CoroutineScope coroutineScope, RegisterState registerState, MutableState mutableState, int i) {
        this.scope = coroutineScope;
        this.viewModel = registerState;
        this.state = mutableState;
        this.stateKey = i;
    }

    @Override 
    public final Unit invoke() {
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block = (s, continuation) -> new RegisterScreenSubmitLambda(this.viewModel, this.state, this.stateKey).invoke(continuation);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
