/*
 * Animates the camera to fit the route's coordinates, but only when there are more than two.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState

suspend fun routeMapEditorFitBounds(routeCoords: List<Coord>, state: RouteSuggestionState) {
    if (routeCoords.size > 2) {
        state.cameraPositionState.animateToBounds(
            routeCoords
        )
    }
}
