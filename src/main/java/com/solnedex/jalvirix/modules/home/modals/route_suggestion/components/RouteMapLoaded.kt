/*
 * Stores the loaded map in state, where stroke projection and the submitted snapshot read it.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import com.google.android.gms.maps.GoogleMap

suspend fun routeMapLoaded(state: RouteSuggestionState, map: GoogleMap) {
    state.mapState.value = map
}
