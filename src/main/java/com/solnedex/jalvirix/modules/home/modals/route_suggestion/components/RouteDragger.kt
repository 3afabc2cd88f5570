/*
 * Turns single-finger touches on the map into drawn route lines. Each touch position is projected
 * to a LatLng through the map in state.mapState and collected in currentLine, and on lift a stroke
 * of two or more points is smoothed and appended to state.lines. isDrawing and currentLine belong
 * to the caller, which can show the stroke as it grows. A second finger clears isDrawing, so that
 * partial stroke is not saved and is replaced on the next press.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import android.graphics.Point
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.google.android.gms.maps.model.LatLng
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState

suspend fun AwaitPointerEventScope.dragRoute(
    state: RouteSuggestionState,
    isDrawing: MutableState<Boolean>,
    currentLine: MutableState<List<LatLng>>
) {
    // The loop has no exit, so it runs until the enclosing pointer-input coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent(pass = PointerEventPass.Main)

        if (event.changes.size > 1) {
            isDrawing.value = false // Cancels if second finger is placed on the screen
        } else {
            val change = event.changes.first()
            val touchPosition = change.position

            if (change.pressed && !isDrawing.value) {
                // First frame of finger presence
                state.mapState.value?.let {
                    isDrawing.value = true
                    currentLine.value = listOf(
                        it.projection.fromScreenLocation(
                            Point(
                                touchPosition.x.toInt(),
                                touchPosition.y.toInt()
                            )
                        )
                    )
                }
            } else if (change.pressed && isDrawing.value) {
                // Following frames of finger presence
                state.mapState.value?.let {
                    currentLine.value = currentLine.value + it.projection.fromScreenLocation(
                        Point(
                            touchPosition.x.toInt(),
                            touchPosition.y.toInt()
                        )
                    )
                }
            } else if (!change.pressed && isDrawing.value) {
                // Last frame of finger presence
                isDrawing.value = false

                if (currentLine.value.size > 1) {
                    state.updateLines(state.lines + listOf(smoothRoute(currentLine.value)))
                }
                currentLine.value = emptyList()
            }

            // Only single-finger changes are consumed; multi-finger events are left unconsumed.
            change.consume()
        }
    }
}

/**
 * A finished stroke as it is kept: dragRoute's smoothing, also run on the editor's strokes.
 */
fun smoothRoute(points: List<LatLng>): List<LatLng> {
    var oldPolygonPoints = points
    if (oldPolygonPoints.size >= 3) {
        // Chaikin corner cutting in two passes: each segment gives points a quarter and three
        // quarters along it, and the first and last points are kept. For example, three points
        // become 2·2+2=6 after the first pass, then 5·2+2=12 after the second. Lists of fewer than
        // three points come back unchanged.
        repeat(2) {
            val newPoints = mutableListOf<LatLng>()
            for (i in 0 until oldPolygonPoints.size - 1) {
                val p0 = oldPolygonPoints[i]
                val p1 = oldPolygonPoints[i + 1]

                newPoints.add(
                    LatLng(
                        p0.latitude * 0.75 + p1.latitude * 0.25,
                        p0.longitude * 0.75 + p1.longitude * 0.25
                    )
                )
                newPoints.add(
                    LatLng(
                        p0.latitude * 0.25 + p1.latitude * 0.75,
                        p0.longitude * 0.25 + p1.longitude * 0.75
                    )
                )
            }
            oldPolygonPoints =
                listOf(oldPolygonPoints.first()) + newPoints + listOf(
                    oldPolygonPoints.last()
                )
        }
    }
    return oldPolygonPoints
}
