/*
 * Wraps one of two moves away from the login screen as a no-argument callback. Kind 0 opens
 * registration and closes the login activity, and any other kind calls proceed(null) on it.
 */
package com.solnedex.jalvirix.modules.login;

import android.content.Intent;

import com.solnedex.jalvirix.modules.register.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginNavAction implements Function0<Unit> {

    public final int kind;
    public final LoginActivity activity;

    public LoginNavAction(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                int defaultIndex = LoginActivity.DEFAULT_INDEX;
                // Registration is started before finish, so the login activity leaves the back
                // stack and pressing back from registration does not return here.
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                activity.finish();
                return Unit.INSTANCE;
            default:
                defaultIndex = LoginActivity.DEFAULT_INDEX;
                activity.proceed(null);
                return Unit.INSTANCE;
        }
    }
}
