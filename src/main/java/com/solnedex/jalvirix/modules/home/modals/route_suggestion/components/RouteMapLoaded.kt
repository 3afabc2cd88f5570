package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import app.maps.GoogleMapWrapper

suspend fun routeMapLoaded(state: RouteSuggestionState, map: GoogleMapWrapper) {
    // Drawing and route capture do nothing until this is set.
    state.mapState.value = map
}
