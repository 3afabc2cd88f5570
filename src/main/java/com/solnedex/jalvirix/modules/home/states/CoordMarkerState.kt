/*
 * Keeps a coordinate in Compose state next to a map MarkerState and moves both together, but
 * ignores any new coordinate whose distance from the current one is below 1.0.
 */
package com.solnedex.jalvirix.modules.home.states

import androidx.compose.runtime.mutableStateOf

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.shared.models.Coord

class CoordMarkerState(
    coord: Coord,
    val markerState: MarkerState
) {
    val coord = mutableStateOf(coord)

    fun updateCoord(coord: Coord) {
        val distance = this.coord.value.distance(coord)

        // actualizar la nueva ubicación
        if (distance >= 1.0) {
            this.coord.value = coord

            markerState.position = LatLng(coord.lat, coord.lng)
        }
    }
}
