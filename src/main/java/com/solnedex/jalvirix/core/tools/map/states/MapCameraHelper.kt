package com.solnedex.jalvirix.core.tools.map.states

import android.util.DisplayMetrics
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.solnedex.jalvirix.shared.models.Coord
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.log2
import kotlin.math.sin

class MapCameraHelper(val googleCameraPositionState: CameraPositionState, val displayMetrics: DisplayMetrics) {
    val cameraPosition = googleCameraPositionState.position

    /**
     * Anima a câmera para uma [target] em nova posição, também podendo alterar o [zoom] da
     * câmera.
     * @param target Marcador de destino.
     * @param zoom Nível de zoom da câmera; um valor negativo mantém o zoom atual.
     * @param yOffset Deslocamento vertical do destino na tela, em pixels.
     */
    suspend fun animateTo(target: LatLng, zoom: Float = -1f, bearing: Float = 0f, yOffset: Int = 0) {
        var nTarget = target
        // Re-read here so zoom and tilt match the camera now, not the snapshot in cameraPosition.
        val cameraPosition = googleCameraPositionState.position
        // While the projection is null, yOffset is ignored and the target itself is centered.
        googleCameraPositionState.projection?.let { projection ->
            val point = projection.toScreenLocation(nTarget)
            // Centering the camera on a point yOffset pixels above the target leaves the target
            // yOffset pixels below the screen center.
            point.y -= yOffset
            nTarget = projection.fromScreenLocation(point)
        }
        googleCameraPositionState.animate(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(nTarget, if (zoom < 0f) cameraPosition.zoom else zoom, cameraPosition.tilt, bearing)
            ),
            Int.MAX_VALUE
        )
    }

    fun boundsOf(waypoints: List<Coord>): LatLngBounds {
        val b = LatLngBounds.Builder()
        waypoints.forEach { b.include(LatLng(it.lat, it.lng)) }
        // build() throws when waypoints is empty, so callers must pass at least one point.
        return b.build()
    }

    /**
     * Calcula o nível de zoom para os limites de acordo com a largura da tela.
     */
    fun zoomForBounds(bounds: LatLngBounds): Float {
        val latLon1 = bounds.northeast
        val latLon2 = bounds.southwest

        val lat1 = Math.toRadians(latLon1.latitude)
        val lon1 = Math.toRadians(latLon1.longitude)
        val lat2 = Math.toRadians(latLon2.latitude)
        val lon2 = Math.toRadians(latLon2.longitude)

        // Calculate the distance between the two points using the spherical law of cosines
        val distance =
            6371000 * acos(sin(lat1) * sin(lat2) + cos(lat1) * cos(lon1 - lon2) * cos(lat2))
                // Rounding can push the cosine of a zero angle past 1, where acos gives NaN.
                .let { if (it.isNaN()) 0.0 else it }

        // Convert the distance to a zoom level
        val mapWidthInPixels = displayMetrics.widthPixels.toFloat()
        // Example: a 10000 m span on a 1080 px wide screen gives 21 - 13.29 + 4.53 ≈ 12.25.
        val zoomLevel =
            21f - log2(distance) + log2(mapWidthInPixels) * 0.45f

        // Identical corners give distance 0, so log2 is negative infinity and the clamp returns
        // 20.
        return zoomLevel.toFloat().coerceIn(5f, 20f)
    }

    /**
     * Like boundsOf, an empty waypoints list makes build() throw.
     */
    suspend fun animateToBounds(waypoints: List<Coord>) {
        val b = LatLngBounds.Builder()
        waypoints.forEach { b.include(LatLng(it.lat, it.lng)) }
        val bounds = b.build()
        val up = CameraUpdateFactory.newLatLngBounds(bounds, 0)
        googleCameraPositionState.animate(up, 1000)
    }
}
