/*
 * Function0 callback whose two untyped slots hold different objects per kind. Kind 0 launches a
 * logout coroutine; any other kind handles guest endpoint config and marks the activity's session
 * ready.
 */
package com.solnedex.jalvirix.modules.home;

import com.solnedex.jalvirix.core.controllers.UserController;
import com.solnedex.jalvirix.core.models.User;
import config.ApiEndpointConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HomeStartupAction implements Function0 {
    public final int kind;
    /**
     * first and second are cast in invoke according to kind. A mismatched pair throws
     * ClassCastException there, not at construction.
     */
    public final Object first;
    public final Object second;

    public HomeStartupAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                UserController userController = (UserController) this.second;
                // launch returns at once with the new job, so invoke returns Unit.INSTANCE before
                // logOutUser completes. The job runs in coroutineScope with the default start
                // mode.
                BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeAuthStateLambdaKt.logOutUser(userController, (Continuation) continuation));
                return Unit.INSTANCE;
            // Every other kind expects a User in first and a HomeActivity in second: a guest's
            // endpoint config is cleared, then the session is marked ready.
            default:
                if (((User) this.first).isGuest()) ApiEndpointConfig.INSTANCE.clear();
                ((HomeActivity) this.second).authSession.isReady().setValue(true);
                return Unit.INSTANCE;
        }
    }
}
