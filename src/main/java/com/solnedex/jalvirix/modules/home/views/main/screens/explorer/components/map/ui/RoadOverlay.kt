/*
 * Draws one road on a Compose map: direction arrows every 300 distance units from the selected
 * transport's start onward, a polyline in the line company's color, and for each available
 * transport with a pending entry a circle, plus a titled marker if it requests this road. All
 * inputs are read during composition from composition locals and the journey repository singleton.
 */
@file:JvmName("RoadOverlay")

package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberMarkerState
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityViewModel
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.shared.mobility.Transport
import app.journey.state.CompositionLocalDefaults
import app.share.JourneyRepository

@Composable
internal fun drawRoad(road: Road, transports: List<Transport>){
    val searchViewModel = CompositionLocalDefaults.defaultValues.current
    val mobilityModel = LocalMobilityViewModel.current
    val setupViewModel = LocalSetupViewModel.current
    val mobilityState = mobilityModel.mobilityState
    // The transports around that are live, and those waiting for this road.
    val usersAvailable = transports.filter { it.available() }
    val requests = transports.filter { it.requestRoadId == road.id }
    // The repository state must hold a Transport when this composes; any other value makes the
    // cast throw.
    val selectedTransport = JourneyRepository.getInstance().state.value as Transport
    val pendingUsers = mobilityState.pendingUsers.value

    // Points with seq below the selected transport's from are dropped, so the arrows and the
    // polyline both start there.
    val routePoints = road.points.filter {it.seq >=selectedTransport.from }

    // Distance walked since the last arrow, carried over from one segment to the next
    var carried = 0.0
    routePoints.zipWithNext().forEachIndexed { _, (from, to) ->
        val distance = from.distance(to)
        val bearing = from.bearingBetween(to)

        var placed = 0.0
        // One arrow every 300 along the route
        var offset = 300.0 - carried

        // Carried always stays below 300, so offset is positive and a zero-length segment skips
        // the loop without dividing by zero.
        while (offset <= distance) {
            val coord = from.interpolateLinear(to, offset / distance)

            // Keying by segment start and offset ties each remembered marker state to one arrow
            // rather than to call order.
            key(from.id, offset) {
                val marker = rememberMarkerState(position = LatLng(coord.lat, coord.lng))
                val arrowIcon = BitmapDescriptorFactory.defaultMarker()
                Marker(
                    state = marker,
                    rotation = bearing,
                    icon = arrowIcon,
                    anchor = Offset(0.5f, 0.5f),
                    flat = true
                )
            }
            placed = offset
            carried = 0.0
            offset += 300.0
        }
        // With no arrow placed, placed stays 0 and the whole segment adds on; after an arrow,
        // carried was reset and becomes the tail past the last arrow, 250 - 100 = 150 in the
        // example above.
        carried = distance - placed + carried
    }

    // Expects a color like #1A2B3C: the first character is dropped and FF is prefixed, giving
    // opaque ARGB FF1A2B3C parsed as hex.
    val rgbColor = road.line.company.color.substring(1).uppercase()
    val colorARGB ="FF$rgbColor"
    val polyline = routePoints.map { point -> if (point == null) LatLng(0.0, 0.0) else LatLng(point.lat, point.lng) }
    Polyline(points = polyline, color = Color(colorARGB.toLong(16)), width = 16f)

    usersAvailable.forEach {
        // A user with no pending entry is skipped, so the users after that one are still
        // drawn.
        val pendingTransport = pendingUsers[it.userId] ?: return@forEach
        val pendingTransportCoord = pendingTransport.coord

        val lat = pendingTransportCoord.lat
        val lng = pendingTransportCoord.lng

        val latLng = LatLng(lat, lng)
        // A transport counts as requesting this road when its id is among those whose
        // requestRoadId matches road.id.
        val hasRequest = requests.firstOrNull { transport -> transport.id == it.id }
        if (hasRequest != null ) {
            val icon = MarkerState(position = latLng)
            val userIcon = BitmapDescriptorFactory.defaultMarker()
            Marker(
                state = icon,
                rotation = 0.0f,
                icon = userIcon,
                anchor = Offset(0.5f, 0.5f),
                flat = false,
                title = setupViewModel.setup.userRequestMarkerTitle,
                zIndex = 1f
            )

            Circle (
                center = latLng,
                radius = setupViewModel.setup.influenceAreaRadius,
                strokeWidth = 2f,
                strokeColor = Color(0x550000FF),
                fillColor = Color(0x220000FF)
            )
        }else{
            // Transports not requesting this road get a grey circle of the same radius and no
            // marker.
            Circle (
                center = latLng,
                radius = setupViewModel.setup.influenceAreaRadius,
                strokeWidth = 2f,
                strokeColor = Color(0x80888888),
                fillColor = Color(0x80888888)
            )
        }
    }
}
