/*
 * Function2 adapter that, when invoked with a Composer, calls PlaceScreenKt.PlaceContainer with
 * the stored journey state, navigation controller, category state and auth state, and returns
 * Unit.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.modules.home.components.navigation.NavController;
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.JourneyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceScreenContent implements Function2 {
    public final JourneyState state;
    public final NavController navigator;
    public final CategoryState categoryManager;
    public final AuthState authManager;

    public PlaceScreenContent(JourneyState state, NavController navigator, CategoryState categoryManager,
            AuthState authManager, int changed) {
        this.state = state;
        this.navigator = navigator;
        this.categoryManager = categoryManager;
        this.authManager = authManager;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The flags come from updateChangedFlags(1), not from the changed constructor argument or
        // the second invoke argument. Only the first invoke argument is used, and it is cast to
        // Composer.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PlaceScreenKt.PlaceContainer(this.state, this.navigator, this.categoryManager, this.authManager, composer, flags);
        return Unit.INSTANCE;
    }
}
