package com.solnedex.jalvirix.modules.home;

import com.solnedex.jalvirix.core.controllers.UserController;
import com.solnedex.jalvirix.core.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * What first and second must hold depends on kind. A mismatch fails with ClassCastException in
 * invoke.
 */
public final class HomeStartupAction implements Function0 {
    public final int kind;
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
            // Kind 0 expects a CoroutineScope in first and a UserController in second.
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                UserController userController = (UserController) this.second;
                C.t(coroutineScope, null, null, new HomeActivity$onCreate$1$1$1$authState$3$1$1(userController, null), 3);
                return Unit.INSTANCE;
            // Every other kind expects a User in first and a HomeActivity in second, and returns
            // whatever handleUserLoaded returns.
            default:
                return HomeActivity$onCreate$1$1$1$1$1$2.invoke$handleUserLoaded((User) this.first, (HomeActivity) this.second);
        }
    }
}
