/*
 * Moves the map marker to a site's coordinates and then animates the camera to that same point; it
 * returns without changing anything while the map has not loaded or when the site is null.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.place.Site

suspend fun centerOnSite(
    site: Site?,
    mapLoaded: MutableState<Boolean>,
    markerState: MarkerState,
    cameraState: MapCameraHelper,
) {
    if (mapLoaded.value && site != null) {
        val npos = LatLng(site.lat, site.lng)
        markerState.position = npos
        cameraState.animateTo(npos)
    }
}
