package com.solnedex.jalvirix.core.services

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationResult
import com.google.firebase.database.FirebaseDatabase
import com.solnedex.jalvirix.core.models.Point
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Driver mode: a location handed to the service lands in the transport store on the driver's road. */
@RunWith(RobolectricTestRunner::class)
class RoadTransportServiceTest {

    @Test fun locationOnTheRoadIsStoredAsTheDriversTransport() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val road = Road(id = 7, name = "Línea A")
        road.points = mutableListOf(
            Point(-8.1115, -79.0275).apply { roadId = 7; seq = 3 },
            Point(-8.1115, -79.0265).apply { roadId = 7; seq = 4 },
        )
        val intent = Intent(app, RoadTransportService::class.java)
            .putExtra("param1", User(id = 41))
            .putExtra("param2", road)
        val controller = Robolectric.buildService(RoadTransportService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val location = Location("fused").apply { latitude = -8.1115; longitude = -79.0271 }
        service.locationCallback!!.onLocationResult(LocationResult.create(listOf(location)))

        val stored = FirebaseDatabase.getInstance("https://realtime-db.example").getReference("transports")
            .child("41").get().result.value as Map<*, *>
        assertEquals(7L, (stored["roadId"] as Number).toLong())
        assertEquals(3L, (stored["from"] as Number).toLong())
        controller.destroy()
    }
}
