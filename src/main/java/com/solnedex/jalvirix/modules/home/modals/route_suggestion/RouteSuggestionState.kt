package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.core.models.Suggestion
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.components.smoothRoute
import files.createImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap

class RouteSuggestionState(
    private val appContext: Context,
    val authState: AuthState,
    private val onSubmit: suspend (Suggestion) -> Unit,
    val cameraPositionState: MapCameraHelper
) {
    val mapState = mutableStateOf<GoogleMap?>(null)
    val step = mutableStateOf(Step())

    // Each entry is one drawn (smoothed) line
    private val _lines = mutableStateOf(emptyList<List<LatLng>>())
    val lines: List<List<LatLng>> get() = _lines.value
    val isLoading = mutableStateOf(value = false)

    /**
     * Opens the suggestion for a step's route (the "¿Ruta incorrecta?" marker): the step is the one
     * redrawn, and isLoading stays true until the suggestion is sent or closed.
     */
    fun executeStep(step: Step) {
        this.step.value = step
        isLoading.value = true
    }

    fun updateLines(newLines: List<List<LatLng>>) {
        this._lines.value = newLines
    }

    /** A stroke drawn over the map becomes a smoothed line; a tap (one point or none) draws nothing. */
    fun onRouteDrawn(points: List<Coord>) {
        if (points.size > 1) updateLines(lines + listOf(smoothRoute(points.map { it.toLatLng() })))
    }

    /** The toolbar's undo: the last drawn line goes. */
    fun undo() = StateActionCallback(this, StateActionCallback.POINT).invoke()

    suspend fun suggestRoute() {
        // Without a loaded map or a selected route nothing is built or submitted.
        val map = mapState.value ?: return
        val route = step.value.route ?: return

        val user = authState.userState.value
        val suggestion = Suggestion(
            name = user.name,
            email = user.email!!,
            subject = "Rutas",
            body = "CAMBIO DE RUTA",
            lineId = route.road.lineId
        ).apply {
            line = route.road.line
        }

        // The map image is captured on the main thread; immediate skips a re-dispatch if already
        // there.
        val bitmap = withContext(Dispatchers.Main.immediate) {
            map.takeSnapshot()
        }
        val imageFile = createImageFile(appContext)
        imageFile.outputStream().use {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
            it.close()
        }

        suggestion.mediaFile = imageFile
        onSubmit(suggestion)
        // Drawn lines are cleared only after onSubmit returns; if it throws, the drawing stays.
        updateLines(emptyList())
        isLoading.value = false
    }
}
