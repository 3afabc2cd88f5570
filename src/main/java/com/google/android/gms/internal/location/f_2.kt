package com.google.android.gms.internal.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.solnedex.jalvirix.core.models.Coord

/**
 * Callback de ubicación de la app: cada ubicación recibida pasa al receptor como Coord.
 */
class f_2(val receiver: (Any?) -> Unit) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        receiver(result.lastLocation?.let { Coord(it.latitude, it.longitude) })
    }
}
