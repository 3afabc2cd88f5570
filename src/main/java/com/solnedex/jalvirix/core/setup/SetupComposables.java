/*
 * Defines a static composition local whose default factory is an AuthActionHandler built with 3.
 */
package com.solnedex.jalvirix.core.setup;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.solnedex.jalvirix.core.managers.auth.AuthActionHandler;

public abstract class SetupComposables {
    public static final ProvidableCompositionLocal setupComposable = CompositionLocalKt.staticCompositionLocalOf(new AuthActionHandler(3));
}
