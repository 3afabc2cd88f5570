/*
 * Sends a route suggestion while holding the sending flag. It first moves the camera to fit both
 * the drawn points and the current step's coordinates.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.models.Coord

internal suspend fun sendRouteSuggestion(
    state: RouteSuggestionState,
    sending: MutableState<Boolean>
) {
    sending.value = true
    try {
        // Convert lines to Coord list
        val coords = state.lines.flatMap { line ->
            line.map { point ->
                Coord(point.latitude, point.longitude)
            }
        }

        state.cameraPositionState.animateToBounds(coords + state.step.value.coords)

        state.suggestRoute()
    } finally {
        // This runs on success, failure or cancellation, so the send button is always enabled
        // again.
        sending.value = false
    }
}
