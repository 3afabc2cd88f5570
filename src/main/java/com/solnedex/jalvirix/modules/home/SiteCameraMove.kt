/*
 * Builds a LatLng from the site's latitude and longitude and animates the map camera to it,
 * passing only the target.
 */
package com.solnedex.jalvirix.modules.home

import com.google.android.gms.maps.model.LatLng
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.place.Site

internal suspend fun SiteCameraMove(
    cameraState: MapCameraHelper,
    site: Site
) {
    val pos = LatLng(site.lat, site.lng)

    cameraState.animateTo(
        target = pos
    )
}
