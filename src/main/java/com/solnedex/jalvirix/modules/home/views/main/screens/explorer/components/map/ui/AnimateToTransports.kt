package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.shared.mobility.Transport

suspend fun animateToTransports(
    myTransport: Transport,
    searchTransports: List<Transport>,
    state: JourneyMapState
) {
    val points = listOfNotNull(myTransport.coord) + searchTransports.map { it.coord }
    // The camera only moves when there are at least two points to frame
    if (points.size >= 2) {
        val currentPos = state.customMapState.cameraPositionState.googleCameraPositionState.position
        // The zoom never goes above 16; for example, a computed 12 stays 12.
        val zoom = minOf(
            state.customMapState.cameraPositionState.zoomForBounds(state.customMapState.cameraPositionState.boundsOf(points)),
            16f
        )
        // Only the zoom changes; the target and bearing keep their current values, so the points
        // are not recentred.
        state.customMapState.cameraPositionState.animateTo(
            currentPos.target,
            zoom,
            currentPos.bearing
        )
    }
}
