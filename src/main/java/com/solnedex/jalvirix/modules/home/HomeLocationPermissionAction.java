package com.solnedex.jalvirix.modules.home;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.solnedex.jalvirix.modules.home.controller.TransportReportController;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that runs the scoped block only when c() is true. Otherwise it calls d() and does
 * nothing more on this call.
 */
public final class HomeLocationPermissionAction implements Function0 {
    public final MultiplePermissionsState permissionsState;
    public final CoroutineScope scope;
    public final JourneyMapState mapState;
    public final TransportReportController controller;

    public HomeLocationPermissionAction(MultiplePermissionsState permissionsState, CoroutineScope scope, JourneyMapState journeyMapState, TransportReportController transportReportController) {
        this.permissionsState = permissionsState;
        this.scope = scope;
        this.mapState = journeyMapState;
        this.controller = transportReportController;
    }

    @Override
    public final Object invoke() {
        MultiplePermissionsState multiplePermissionsState = this.permissionsState;
        // Each call that passes this check creates a new HomeViewKt$HomeView$8$1$1$1$1 holding
        // mapState and controller, and hands it to C.t with scope.
        if (multiplePermissionsState.c()) {
            C.t(this.scope, null, null, new HomeViewKt$HomeView$8$1$1$1$1(this.mapState, this.controller, null), 3);
        } else {
            multiplePermissionsState.d();
        }
        return Unit.INSTANCE;
    }
}
