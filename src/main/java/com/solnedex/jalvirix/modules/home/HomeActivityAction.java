/*
 * Each call acts on the one HomeActivity given at construction and always returns Unit.INSTANCE.
 */
package com.solnedex.jalvirix.modules.home;

import android.content.Intent;

import com.solnedex.jalvirix.modules.register.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind picks the step: 1 opens registration and closes this screen, while 0 and any other value
 * go to the login screen.
 */
public final class HomeActivityAction implements Function0 {
    public final int kind;
    public final HomeActivity activity;

    public HomeActivityAction(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.navigateToLogin();
                return Unit.INSTANCE;
            case 1:
                HomeActivity homeActivity = this.activity;
                homeActivity.startActivity(new Intent(homeActivity, RegisterActivity.class));
                // finish() runs after startActivity, so this activity closes only once
                // RegisterActivity has been requested.
                homeActivity.finish();
                return Unit.INSTANCE;
            // Unknown kinds fall back to login, the same as kind 0, so every int value leads to
            // some screen change.
            default:
                this.activity.navigateToLogin();
                return Unit.INSTANCE;
        }
    }
}
