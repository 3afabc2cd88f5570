/*
 * Reads the device position from the fused location provider and manages continuous updates.
 * One-off reads fetch the last known location on the IO dispatcher, give null on any failure, and
 * can be turned into a Site by the site finder. Continuous updates use the client stored by
 * getLocationClient, so that call must come before startLocationUpdates; stopLocationUpdates skips
 * removal when none was stored.
 */
package com.solnedex.jalvirix.modules.home.managers

import android.content.Context
import com.google.android.gms.internal.location.f_2
import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.modules.home.managers.place.Site
import geocoding.SiteFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationManager(context: Context) {
    private val siteFinder = SiteFinder(context, 24)

    private val apiClient = LocationServices.getFusedLocationProviderClient(context)

    private lateinit var locationClient: f_2

    suspend fun requestCurrentCoord(): Coord? {
        return withContext(Dispatchers.IO) {
            try {
                // Blocking wait is fine here, this runs on the IO dispatcher
                val result = Tasks.await(apiClient.lastLocation)

                // When the provider has no last location, result is null, so reading latitude
                // throws and the catch below returns null.
                Coord(result.latitude, result.longitude)
            } catch (e: Exception) {
                null
            }
        }
    }

    suspend fun requestCurrentSite(): Site? {
        val siteCoord = requestCurrentCoord() ?: return null

        return siteFinder.findSite(
            LatLng(siteCoord.lat, siteCoord.lng)
        )
    }

    /**
     * Prepara el cliente de ubicación que entrega cada nueva ubicación al receptor.
     */
    fun getLocationClient(receiver: (Any?) -> Unit): f_2 {
        locationClient = f_2(receiver)
        return locationClient
    }

    /**
     * Sin permiso de ubicación no llegan actualizaciones.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Asks for high accuracy with a 5000 ms update interval.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build()
        try {
            // Because locationClient is lateinit, this throws if getLocationClient has not run
            // yet; updates are delivered on the main looper.
            apiClient.requestLocationUpdates(request, locationClient, Looper.getMainLooper())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun stopLocationUpdates() {
        if (::locationClient.isInitialized) {
            apiClient.removeLocationUpdates(locationClient)
        }
    }
}
