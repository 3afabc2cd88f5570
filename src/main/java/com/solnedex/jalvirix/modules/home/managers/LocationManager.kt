package com.solnedex.jalvirix.modules.home.managers

import android.content.Context
import com.google.android.gms.internal.location.f_2
import com.google.android.gms.location.LocationServices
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

                // lastLocation may yield null; reading latitude then throws, and the catch turns
                // it into null.
                Coord(result.latitude, result.longitude)
            } catch (e: Exception) {
                // Any failure, such as missing permission or a failed task, becomes null instead
                // of propagating.
                null
            }
        }
    }

    suspend fun requestCurrentSite(): Site? {
        // Without a coordinate no site lookup is attempted.
        val siteCoord = requestCurrentCoord() ?: return null

        return siteFinder.findSite(
            LatLng(siteCoord.lat, siteCoord.lng)
        )
    }
}
