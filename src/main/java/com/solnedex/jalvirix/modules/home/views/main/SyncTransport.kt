package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState

fun syncTransport(
    transportTaken: Boolean,
    journeyMapState: JourneyMapState
) {
    // When taken with no selected journey, nothing is saved.
    if (transportTaken) {
        val transport = journeyMapState.transport
        journeyMapState.selectedJourney?.let { journey ->
            transport.journey = journey
            journeyMapState.transportRepository.save(transport)
            journeyMapState.refresh(true)
        }
    } else {
        // Clearing always resets roadId to 0, marks it inactive and saves.
        val transport = journeyMapState.transport
        transport.roadId = 0
        transport.active = false
        journeyMapState.transportRepository.save(transport)
        journeyMapState.refresh(true)
    }
}
