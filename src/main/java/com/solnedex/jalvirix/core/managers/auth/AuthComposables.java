/*
 * Defines a static composition local whose default factory is an AuthActionHandler built with 1.
 */
package com.solnedex.jalvirix.core.managers.auth;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AuthComposables {
    public static final ProvidableCompositionLocal authComposable = CompositionLocalKt.staticCompositionLocalOf(new AuthActionHandler(1));
}
