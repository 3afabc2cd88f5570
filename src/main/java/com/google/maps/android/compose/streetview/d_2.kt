/*
 * Passes the system's low-memory callback on to the container's inner delegate when one is set,
 * and ignores configuration changes.
 */
package com.google.maps.android.compose.streetview

import android.content.ComponentCallbacks
import android.content.res.Configuration
import app.maps.StreetViewContainer

public class d_2(
    val a: StreetViewContainer,
) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) {}

    override fun onLowMemory() {
        a.delegate.delegate?.onLowMemory()
    }
}
