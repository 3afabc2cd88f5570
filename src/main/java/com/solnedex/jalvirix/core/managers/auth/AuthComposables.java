package com.solnedex.jalvirix.core.managers.auth;

import androidx.compose.runtime.x_2;

public abstract class AuthComposables {
    /**
     * Built once at class load and shared by every use.
     */
    public static final x_2 authComposable = new x_2(new AuthActionHandler(1));
}
