/*
 * Starts the login work as a coroutine in a captured scope when invoked, running runLogin with the
 * captured controller and processing state.
 */
package com.solnedex.jalvirix.modules.login;

import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.modules.login.states.LoginController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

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
        // invoke returns right after launch and the login runs later in the given scope. Each call
        // starts its own coroutine, so two calls start two runs.
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block = (s, continuation) -> LoginViewCoroutineKt.runLogin(state, processing, continuation);
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT schedules the
        // block immediately rather than waiting for an explicit start.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
