/*
 * Defines a static composition local whose default factory is an AuthActionHandler built with 2.
 * It is typed as holding a MobilityViewModel through an unchecked cast.
 */
package com.solnedex.jalvirix.core.managers.mobility;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.solnedex.jalvirix.core.managers.auth.AuthActionHandler;

public abstract class MobilityComposables {
    public static final ProvidableCompositionLocal<MobilityViewModel> mobilityComposable = (ProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new AuthActionHandler(2));
}
