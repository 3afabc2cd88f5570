/*
 * Wraps one of three dialog-related actions as a zero-argument function, casting the two untyped
 * slots only when invoke runs. Only kind 0 launches a coroutine. The other kinds do their work
 * synchronously inside invoke. A wrong slot type throws ClassCastException at invocation, not at
 * construction.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.SearchController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Here kind comes first, unlike JourneySliderActions. Kind 0 takes (CoroutineScope,
 * SearchController), 1 takes ((Journey) -> Unit, Journey), and any other value takes
 * (ConfirmDialogState, User).
 */
class JourneySliderDialogAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val selectMobilityController = second as SearchController
                scope.launch {
                    // The toggle runs in the launched coroutine, so invoke returns before it
                    // completes.
                    selectMobilityController.toggleTransportRequest()
                }
            }
            1 -> {
                // Because generic types are erased, this cast checks only that the value is a
                // one-argument function, not that its parameter is a Journey.
                val onJourneyClick = first as (Journey) -> Unit
                val journey = second as Journey
                onJourneyClick(journey)
            }
            else -> {
                val requestAutoRemoveDialog = first as ConfirmDialogState
                val authUser = second as User
                // onConfirm is cleared first, so confirming this dialog runs no earlier callback
                // and the callback is already in place when the message is written.
                requestAutoRemoveDialog.onConfirm = {}
                // The message starts with the user's name, followed by ", te avisaremos desde 6
                // minutos antes de tu parada."
                requestAutoRemoveDialog.visible.value = "${authUser.name}, te avisaremos desde 6 minutos antes de tu parada."
            }
        }
    }
}
