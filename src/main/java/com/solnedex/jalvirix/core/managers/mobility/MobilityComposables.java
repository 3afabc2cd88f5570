package com.solnedex.jalvirix.core.managers.mobility;

import androidx.compose.runtime.x_2;

import com.solnedex.jalvirix.core.managers.auth.AuthActionHandler;

public abstract class MobilityComposables {
    /**
     * Built once at class load and shared by every use.
     */
    public static final x_2 mobilityComposable = new x_2(new AuthActionHandler(2));
}
