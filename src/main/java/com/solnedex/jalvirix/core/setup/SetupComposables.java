package com.solnedex.jalvirix.core.setup;

import androidx.compose.runtime.x_2;

import com.solnedex.jalvirix.core.managers.auth.AuthActionHandler;

public abstract class SetupComposables {
    /**
     * Built once at class load and shared by every use.
     */
    public static final x_2 setupComposable = new x_2(new AuthActionHandler(3));
}
