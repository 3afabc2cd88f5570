/*
 * Composable body lambda that renders HomeView from ten captured values and a stored flags int.
 * Each invoke casts its two arguments and discards the boxed int's value. It then forwards the
 * captured values in constructor order, followed by the composer and the adjusted flags. Unlike
 * HomeScreenContent, the flags passed on depend on what was given at construction.
 */
package com.solnedex.jalvirix.modules.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.controllers.UserController;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper;
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;

import app.journey.state.ScopeViewModel;
import app.journey.state.StateHolderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenWrapper implements Function2 {
    /**
     * Kept unchanged from construction; bit 0 is forced on only at call time in invoke, not here.
     */
    public final int flags;
    public final MainState explorerState;
    public final RequestDialogState dialogState;
    public final CategoryState categoryManager;
    public final MapCameraHelper mapState;
    public final Modifier modifier;
    public final JourneyState homeState;
    public final ScopeViewModel contentState;
    public final NotificationViewModel viewModelState;
    public final StateHolderViewModel actions;
    public final UserController authController;

    /**
     * Arguments map onto fields by position. invoke passes them to HomeView in this same sequence,
     * so a reordering here must be matched there.
     */
    public HomeScreenWrapper(Modifier modifier, MainState mainState, RequestDialogState requestDialogState, CategoryState categoryState, MapCameraHelper mapCameraHelper, JourneyState journeyState, ScopeViewModel scopeViewModel, NotificationViewModel notificationViewModel, StateHolderViewModel stateHolderViewModel, UserController userController, int flags) {
        this.modifier = modifier;
        this.explorerState = mainState;
        this.dialogState = requestDialogState;
        this.categoryManager = categoryState;
        this.mapState = mapCameraHelper;
        this.homeState = journeyState;
        this.contentState = scopeViewModel;
        this.viewModelState = notificationViewModel;
        this.actions = stateHolderViewModel;
        this.authController = userController;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, or the casts throw ClassCastException; obj2's
        // value itself is ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags | 1 sets the low bit before updateChangedFlags. For example, flags 6 gives 7,
        // while an odd value such as 5 stays 5.
        HomeViewKt.HomeView(this.modifier, this.explorerState, this.dialogState, this.categoryManager, this.mapState, this.homeState, this.contentState, this.viewModelState, this.actions, this.authController, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
