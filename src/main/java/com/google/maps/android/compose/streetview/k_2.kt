/*
 * Links the camera state a_2 to a panorama for the node's life. Construction hands the panorama to
 * the state, attachment registers the listeners, and removal or clearing passes null in its place.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")
package com.google.maps.android.compose.streetview

import com.google.maps.android.compose.MapNode
import app.maps.StreetViewWrapper

/**
 * A node holding the camera position state, the panorama and the event listeners of a street view.
 */
class k_2(
    cameraPositionState: a_2,
    panorama: StreetViewWrapper,
    eventListeners: h_2,
) : MapNode {
    val a: a_2 = cameraPositionState
    val b: StreetViewWrapper = panorama
    /**
     * Mutable, and j_2 reads it on every event, so replacing it changes which listeners fire
     * without registering them again.
     */
    var c: h_2 = eventListeners

    init {
        // Runs at construction, before onAttached, so the state receives the panorama before any
        // listener is set.
        cameraPositionState.a(panorama)
    }

    override fun onAttached() {
        b.setOnStreetViewPanoramaClickListener(
            j_2(this),
        )
        b.setOnStreetViewPanoramaLongClickListener(
            j_2(this),
        )
        b.setOnStreetViewPanoramaCameraChangeListener(
            j_2(
                this,
            ),
        )
        b.setOnStreetViewPanoramaChangeListener(
            j_2(
                this,
            ),
        )
    }

    override fun onRemoved() {
        a.a(null)
    }

    override fun onCleared() {
        a.a(null)
    }
}
