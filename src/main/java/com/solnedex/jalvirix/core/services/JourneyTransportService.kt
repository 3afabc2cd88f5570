/*
 * Location-tracking service that snaps coordinates onto a journey's routes. onStartCommand reads
 * the user, the journey and a remote flag from the intent extras, then creates the Transport.
 * findPoint uses the stored journey to pick the closest route and then the closest point on that
 * route's road. It returns null until a transport exists.
 */
package com.solnedex.jalvirix.core.services

import android.content.Intent
import android.os.Build

import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Point
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.shared.models.Coord

import transport.location.TransportLocationService

class JourneyTransportService : TransportLocationService() {

    private var journey: Journey? = null;

    override fun findPoint(coord: Coord): Point? {
        val transport = transport
        if (transport != null) {
            // The journey is assigned before the transport in onStartCommand, so once a transport
            // exists the journey is set.
            val route = journey!!.closestRoute(coord)

            if (route != null){
                val point = route.road.closestPoint(coord)
                if (point != null)
                    return point
            }
        }
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The base class's start handling runs first, before any extras are read.
        super.onStartCommand(intent, flags, startId)

        val user : User?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            journey = intent.getSerializableExtra("param2", Journey::class.java)
            user = intent.getSerializableExtra("param1", User::class.java)
        } else {
            journey = intent.getSerializableExtra("param2") as Journey?
            user = intent.getSerializableExtra("param1") as User?
        }

        val remote = intent.getBooleanExtra("param3", false)

        // Throws if the journey extra is missing or the journey has no route for 1.
        val route: Route = journey!!.getRoute(1)!!

        // When remote is false, both route values pass as 0; when remote is true with roadId 7 and
        // from 3, they pass 7 and 3.
        this.transport = Transport.create(
            user!!,
            routeRoadId = if (remote) route.roadId else 0,
            routeFrom = if (remote) route.from else 0
        )

        // Redelivery restarts the service with the same intent after the process is killed, so the
        // extras can be read again.
        return START_REDELIVER_INTENT
    }

}
