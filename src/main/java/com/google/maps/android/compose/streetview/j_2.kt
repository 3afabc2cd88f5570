/*
 * Bridges panorama callbacks to a k_2 node. One class implements all four listener interfaces, and
 * each registration in k_2 creates its own instance pointing at the same node.
 */
package com.google.maps.android.compose.streetview

import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation

/**
 * Forwards panorama location and camera changes to the node's camera state, and clicks and
 * long clicks to the node's event listeners.
 */
class j_2(
    val a: k_2,
) : StreetViewPanorama.OnStreetViewPanoramaClickListener,
    StreetViewPanorama.OnStreetViewPanoramaLongClickListener,
    StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener,
    StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        // Assigning value replaces the stored location, so anything reading a.a.a sees the latest
        // panorama rather than a history of changes.
        a.a.a.value = location
    }

    override fun onStreetViewPanoramaCameraChange(cameraPosition: StreetViewPanoramaCamera) {
        a.a.b.value = cameraPosition
    }

    override fun onStreetViewPanoramaLongClick(point: StreetViewPanoramaOrientation) {
        // The listener is read from c at the moment of the event, so a function put into c's state
        // after registration is the one called.
        a.c.b.value(point)
    }

    override fun onStreetViewPanoramaClick(point: StreetViewPanoramaOrientation) {
        a.c.a.value(point)
    }
}
