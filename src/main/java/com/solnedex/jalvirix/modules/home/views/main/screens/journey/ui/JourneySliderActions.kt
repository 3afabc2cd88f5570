/*
 * Packs a slider action as a zero-argument function value. The three untyped slots are cast to
 * concrete types only when invoke runs, based on kind. Kinds 0 and 1 launch work on the
 * CoroutineScope in the first slot, while any other kind requests a transport order directly. A
 * mismatch between kind and slot types passes construction and throws ClassCastException only on
 * invocation.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.modules.home.alarm.AlarmController
import com.solnedex.jalvirix.modules.home.states.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.journey.state.SearchViewModel

// Runs one of three slider actions, chosen by [kind].
class JourneySliderActions(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
    private val third: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 expects the slots as CoroutineScope, SearchViewModel and
                // BottomSheetController, in that order.
                val scope = first as CoroutineScope
                val viewModel = second as SearchViewModel
                val controller = third as BottomSheetController

                // invoke returns once the coroutine is launched, before the bottom sheet sync
                // finishes.
                scope.launch {
                    syncBottomSheet(viewModel, controller)
                }
            }
            1 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                // Kind 1 expects CoroutineScope, AlarmController and the Journey whose targets are
                // sent.
                val alarmController = second as AlarmController
                val journey = third as Journey

                scope.launch {
                    sendAlarmTargets(alarmController, journey)
                }
            }
            else -> {
                // Every kind other than 0 or 1, for example 2 or -1, lands here. In this case the
                // first slot holds a MobilityViewModel, not a scope.
                val mobilityViewModel = first as MobilityViewModel
                val route = second as Route
                val authViewModel = third as AuthViewModel

                // The user id is read from authViewModel when invoked, not when constructed, so it
                // reflects the user at that moment.
                mobilityViewModel.mobilityState.requestTransportOrder(
                    start = route.step.start,
                    roadId = route.roadId,
                    userId = authViewModel.user.id
                )
            }
        }
    }
}
