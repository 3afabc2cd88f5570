/*
 * Function2 adapter that, when invoked with a Composer, calls PlaceScreenKt.PlaceScreen with the
 * stored state and action callback and returns Unit.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.states.PlaceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaceActionContent implements Function2 {
    public final PlaceState state;
    public final Function0 onAction;

    public PlaceActionContent(PlaceState state, Function0 onAction, int changed) {
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The flags come from updateChangedFlags(1), not from the second invoke argument, which is
        // never read.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PlaceScreenKt.PlaceScreen(this.state, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
