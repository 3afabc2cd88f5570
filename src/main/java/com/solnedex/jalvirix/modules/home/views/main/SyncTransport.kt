/*
 * Keeps the user's own transport in line with whether transport was taken. When transportTaken is
 * true, it binds the transport to the current journey, stores it under "transport" and redraws.
 * Without a journey, nothing happens. When false, it resets roadId to 0, marks the transport
 * inactive, stores it and redraws.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState

fun syncTransport(
    transportTaken: Boolean,
    journeyMapState: JourneyMapState
) {
    if (transportTaken) {
        val transport = journeyMapState.ownTransport
        journeyMapState.journey?.let { journey ->
            transport.setJourney(journey)
            journeyMapState.locationState.saveValue(transport, "transport")
            journeyMapState.refresh(true)
        }
    } else {
        val transport = journeyMapState.ownTransport
        transport.roadId = 0
        transport.isActive = false
        journeyMapState.locationState.saveValue(transport, "transport")
        journeyMapState.refresh(true)
    }
}
