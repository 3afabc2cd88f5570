package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.Polyline
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState

/**
 * The map content of [RouteMapEditor]: the original route, its start and end markers, the drawn
 * lines and the stroke in progress; the loaded map is handed to the state.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun RouteMapContent(
    coordinates: List<Coord>,
    startMarker: MarkerState,
    startIcon: BitmapDescriptor,
    endMarker: MarkerState,
    endIcon: BitmapDescriptor,
    routeState: RouteSuggestionState,
    dragOffset: List<Coord>,
    routeColor: Color
) {
    Polyline(coordinates.map { it.toLatLng() }, color = Color.Red.copy(alpha = 0.75f), width = 12f)
    Marker(startMarker, icon = startIcon)
    Marker(endMarker, icon = endIcon)
    // A line needs two points; a stroke just begun is drawn once it has them.
    (routeState.lines + listOf(dragOffset.map { it.toLatLng() })).filter { it.size > 1 }.forEach {
        Polyline(it, color = routeColor, width = 18f, zIndex = 2f)
    }
    MapEffect(routeState) { map -> routeMapLoaded(routeState, map) }
}
