/*
 * Holds everything needed to submit a transport record and starts that work when clicked. invoke
 * copies the thirteen fields into locals, launches a coroutine in the stored scope with the
 * default start and empty context, and returns Unit at once without waiting for it. The
 * coroutine's block calls submitTransportRecord with twelve of the values, in its own argument
 * order. The scope is used only to launch.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel;
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel;
import com.solnedex.jalvirix.core.models.Road;
import com.solnedex.jalvirix.modules.home.states.SiteState;
import com.solnedex.jalvirix.shared.setup.TransportReportSetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.toast.ToastHelper;

/**
 * Click action of the transport record modal: launches the record coroutine in the given scope
 * with the captured states and managers.
 */
public final class TransportRecordAction implements Function0 {
    public final CoroutineScope scope;
    public final SiteState homeState;
    public final MobilityViewModel mobilityManager;
    public final Road road;
    public final AuthViewModel authManager;
    public final TransportReportState timeState;
    public final RoadItem roadState;
    public final ToastHelper sessionStore;
    public final TransportReportSetup setup;
    /**
     * Passed through to submitTransportRecord, which receives it as its last argument.
     */
    public final Function0 onDone;
    public final MutableIntState minuteState;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Callers must pass arguments in this order: the three mutable states first, then the
     * managers, road and states, and scope and sessionStore last. This differs from the field
     * order.
     */
    public TransportRecordAction(MutableIntState minuteState, MutableState firstState, MutableState secondState, AuthViewModel authManager, MobilityViewModel mobilityManager, Road road, RoadItem roadState, TransportReportState timeState, SiteState homeState, TransportReportSetup setup, Function0 onDone, CoroutineScope scope, ToastHelper sessionStore) {
        this.scope = scope;
        this.homeState = homeState;
        this.mobilityManager = mobilityManager;
        this.road = road;
        this.authManager = authManager;
        this.timeState = timeState;
        this.roadState = roadState;
        this.sessionStore = sessionStore;
        this.setup = setup;
        this.onDone = onDone;
        this.minuteState = minuteState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // The lambda captures these locals rather than this action.
        CoroutineScope scope = this.scope;
        SiteState state = this.homeState;
        MobilityViewModel manager = this.mobilityManager;
        Road road = this.road;
        AuthViewModel authManager2 = this.authManager;
        TransportReportState state2 = this.timeState;
        RoadItem state3 = this.roadState;
        ToastHelper store = this.sessionStore;
        TransportReportSetup setup = this.setup;
        Function0 onDone = this.onDone;

        MutableIntState minuteState = this.minuteState;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        // The argument order here is state, manager, road, authManager2, then minuteState,
        // firstState, secondState, state2, state3, store, setup and onDone. Reordering arguments
        // of the same type, such as the two MutableStates, would compile but swap their meaning.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> { SubmitTransportRecordKt.submitTransportRecord(state, manager, road, authManager2, minuteState, firstState, secondState, state2, state3, store, setup, onDone); return Unit.INSTANCE; });
        // launch returns a Job that is ignored, so the click returns before the submission
        // finishes.
        return Unit.INSTANCE;
    }
}
