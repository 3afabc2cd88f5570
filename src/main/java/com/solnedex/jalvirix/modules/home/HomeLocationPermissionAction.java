package com.solnedex.jalvirix.modules.home;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.solnedex.jalvirix.modules.home.controller.TransportReportController;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that runs the scoped block only when every location permission is granted. Otherwise
 * it asks for them and does nothing more on this call.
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
        // Each call that passes this check launches TransportReportSync with mapState and
        // controller in scope.
        if (multiplePermissionsState.getAllPermissionsGranted()) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> TransportReportSyncKt.TransportReportSync(this.mapState, this.controller, (Continuation) c));
        } else {
            multiplePermissionsState.launchMultiplePermissionRequest();
        }
        return Unit.INSTANCE;
    }
}
