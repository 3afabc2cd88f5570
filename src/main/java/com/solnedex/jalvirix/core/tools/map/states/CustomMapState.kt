package com.solnedex.jalvirix.core.tools.map.states

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.CoordMarkerState
import geocoding.SiteFinder
import com.google.accompanist.permissions.MultiplePermissionsState
import com.solnedex.jalvirix.core.tools.map.LocationSettings
import app.toast.ToastHelper

/**
 * Classe relacionada com o estado do mapa (ou MapState). Seu foco são
 * as funções relacionadas ao mapa, como mover a câmera.
 */
class CustomMapState(
    val map: SiteFinder,
    val sensorManager: SensorManager,
    val cameraPositionState: MapCameraHelper,
    val positionState: CoordMarkerState,
    val toastState: ToastHelper,
    val onLongPressedSite: (Site?) -> Unit,
    val onPositionUpdate: (Coord) -> Unit,
    val onLoadCurrentSite: (Site) -> Unit,
    val lastSiteProvider: LocationManager,
) {
    /**
     * Does nothing while the marker has no coord. A negative zoom keeps the current zoom, and the
     * bearing follows the heading.
     */
    suspend fun moveToSite(zoom: Float = -1f, offset: Int = 0) {
        positionState.coord.value?.run {
            cameraPositionState.animateTo(LatLng(lat, lng), zoom, headingState.floatValue, offset)
        }
    }

    // Sensores de rotação usados para calcular a direção do aparelho.
    val sensorTypes = mutableListOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
    /**
     * The listener receives this during construction. It reads sensorTypes and headingState only
     * when sensor events arrive.
     */
    val sensorListener = MotionSensorListener(this)

    /**
     * Degrees from -180 to 180. The listener updates it only when the heading changes by more than
     * 5 degrees.
     */
    val headingState = mutableFloatStateOf(0f)

    val followState = mutableStateOf(false)

    /** True once GoogleMap has finished loading; the endpoint selector waits for it. */
    val isMapLoaded = mutableStateOf(false)

    /** Without location permissions asks for them; with them asks the system to turn location on. */
    fun onMapLoaded(permissions: MultiplePermissionsState, locationSettings: LocationSettings) {
        isMapLoaded.value = true
        if (permissions.allPermissionsGranted) locationSettings.request() else permissions.launchMultiplePermissionRequest()
    }

    suspend fun checkLastSite(offset: Int = 0): Site? {
        // Returns null without side effects when no coord is available.
        return lastSiteProvider.requestCurrentCoord()?.run {
            // The marker and onPositionUpdate are updated before the site lookup, even if findSite
            // returns null.
            positionState.updateCoord(this)
            onPositionUpdate(this)
            moveToSite(offset = offset)
            return map.findSite(LatLng(lat, lng))
        }
    }

    suspend fun requestLastSite() {
        checkLastSite()?.run {
            onLoadCurrentSite(this)
        }
    }
}
