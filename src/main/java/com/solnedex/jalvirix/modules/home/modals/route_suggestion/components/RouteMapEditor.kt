/*
 * Shows the current route step on a Google map and lets the user trace a new path over it with a
 * finger. In draw mode each drag position is turned into a Coord through the map projection and
 * collected in local state. The finished list goes to state.onRouteDrawn when the finger lifts.
 * The toolbar toggles the mode, which adds or drops the gesture modifier, and its undo button
 * calls state.undo. Whenever the step's coordinates change, the camera pans to the first one.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import android.graphics.Point
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberMarkerState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.core.tools.map.bitmapDescriptorFromResource
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState

@Composable
fun RouteMapEditor(modifier: Modifier, state: RouteSuggestionState) {
    // The first() and last() calls below throw on an empty list, so the current step must hold at
    // least one coordinate.
    val coordinates = state.step.value.coords
    val mapProperties = remember { MapProperties() }
    val mapUiSettings = remember { MapUiSettings() }
    // Holds the points of the stroke in progress. It is emptied after every finished or cancelled
    // drag, so separate strokes never join.
    var dragOffset by remember { mutableStateOf(listOf<Coord>()) }
    var isDragging by remember { mutableStateOf(false) }
    var isEditing by remember { mutableStateOf(true) }
    val startMarker = rememberMarkerState(position = coordinates.first().toLatLng())
    val endMarker = rememberMarkerState(position = coordinates.last().toLatLng())
    val startIcon = bitmapDescriptorFromResource(resId = R.drawable.route_state_origin)
    val endIcon = bitmapDescriptorFromResource(resId = R.drawable.route_state_destin)
    val animate = rememberInfiniteTransition()
    // Pulses the line between two greens: 1000 ms one way, then reversed, so a full cycle takes
    // 2000 ms.
    val routeColor by animate.animateColor(
        initialValue = Color(0xFF00D415),
        targetValue = Color(0xFF6DE14D),
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), repeatMode = RepeatMode.Reverse),
        label = "lineColor"
    )

    // Drawing gestures are only captured while in draw mode
    val editModifier = if (isEditing) {
        // With Unit as its key, the detector is not restarted by recomposition. It is attached and
        // removed only as the mode switch adds or drops this modifier.
        Modifier.pointerInput(Unit) {
            // Until the map exposes a projection, drag positions are dropped. Each event builds a
            // new list with the point appended.
            detectDragGestures(
                onDragStart = { isDragging = true },
                onDragEnd = {
                    isDragging = false
                    state.onRouteDrawn(dragOffset)
                    dragOffset = emptyList()
                },
                onDragCancel = {
                    isDragging = false
                    dragOffset = emptyList()
                },
                onDrag = { change, _ ->
                    state.mapState.value?.projection
                        ?.fromScreenLocation(Point(change.position.x.toInt(), change.position.y.toInt()))
                        ?.let { dragOffset = dragOffset + Coord(it.latitude, it.longitude) }
                }
            )
        }
    } else {
        Modifier
    }

    // Keyed on the coordinate list, so it reruns whenever the step changes. A change during a pan
    // cancels the running animation and starts a new one.
    LaunchedEffect(coordinates) {
        state.cameraPositionState.googleCameraPositionState.animate(CameraUpdateFactory.newLatLng(coordinates.first().toLatLng()))
    }

    RouteEditToolbar(
        onUndo = { state.undo() },
        onEdit = { isEditing = true },
        onMove = { isEditing = false }
    )

    // The gesture modifier sits on the box that wraps the map, and the caller's modifier is
    // applied after it.
    Box(modifier = Modifier.fillMaxSize().then(editModifier).then(modifier)) {
        GoogleMap(
            modifier = Modifier.matchParentSize(),
            cameraPositionState = state.cameraPositionState.googleCameraPositionState,
            properties = mapProperties,
            uiSettings = mapUiSettings
        ) {
            RouteMapContent(
                coordinates = coordinates,
                startMarker = startMarker,
                startIcon = startIcon,
                endMarker = endMarker,
                endIcon = endIcon,
                routeState = state,
                dragOffset = dragOffset,
                routeColor = routeColor
            )
        }
    }
}
