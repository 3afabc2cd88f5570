/*
 * Passes the state's map-event and places-event handlers to the map view, then asks the app
 * session to run the state's zoom on the last place location.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import session.AppSession

fun attachJourneyListeners(state: JourneyMapState) {
    with(state.mapView) {
        x(state::onMapEvent)
        y(state::onPlacesEvent)
    }

    // Posted to the session handler without delay
    AppSession.getInstance().runInSession(
        state::zoomOnLastPlaceLocation
    )
}
