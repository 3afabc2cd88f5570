/*
 * Composable body lambda that renders HomeModule from nine values captured at construction. The
 * Compose runtime calls invoke with a Composer and a boxed int. invoke then forwards the captured
 * values in constructor order, followed by the composer, and returns Unit.INSTANCE.
 */
package com.solnedex.jalvirix.modules.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.controllers.UserController;
import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper;
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;

import app.journey.state.ScopeViewModel;
import app.journey.state.StateHolderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContent implements Function2 {
    public final AuthState authManager;
    public final CategoryState categoryManager;
    public final ScopeViewModel contentState;
    public final MapCameraHelper mapState;
    public final NotificationViewModel viewModelState;
    public final StateHolderViewModel actions;
    public final UserController authController;
    public final Modifier modifier;
    public final JourneyState homeState;

    /**
     * Values are stored as given, with no null checks. The same instances reach HomeModule on
     * every invoke, so changing any of them takes a new instance.
     */
    public HomeScreenContent(Modifier modifier, JourneyState homeState, AuthState authManager, CategoryState categoryManager, MapCameraHelper mapState, ScopeViewModel contentState, NotificationViewModel viewModelState, StateHolderViewModel actions, UserController authController, int flags) {
        this.modifier = modifier;
        this.homeState = homeState;
        this.authManager = authManager;
        this.categoryManager = categoryManager;
        this.mapState = mapState;
        this.contentState = contentState;
        this.viewModelState = viewModelState;
        this.actions = actions;
        this.authController = authController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, or these casts throw ClassCastException. The
        // int inside obj2 is read but not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags argument is always updateChangedFlags(1), whatever obj2 held, so
        // HomeModule gets the same flag value on each call.
        HomeModuleKt.HomeModule(this.modifier, this.homeState, this.authManager, this.categoryManager, this.mapState, this.contentState, this.viewModelState, this.actions, this.authController, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
