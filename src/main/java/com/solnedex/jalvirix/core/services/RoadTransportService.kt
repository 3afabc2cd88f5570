/*
 * Location-tracking service that snaps coordinates onto a single road taken from the start intent.
 * onStartCommand stores the road and creates the Transport for the user. findPoint then returns
 * the road's closest point, or null while no road is set.
 */
package com.solnedex.jalvirix.core.services

import android.content.Intent
import android.os.Build

import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.models.Point
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.shared.models.Coord

import transport.location.TransportLocationService

class RoadTransportService : TransportLocationService() {

    private var road: Road? = null

    override fun findPoint(coord: Coord): Point? {
        return road?.closestPoint(coord)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val user: User?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            road = intent.getSerializableExtra("param2", Road::class.java)
            user = intent.getSerializableExtra("param1", User::class.java)
        } else {
            road = intent.getSerializableExtra("param2") as Road?
            user = intent.getSerializableExtra("param1") as User?
        }
        // A missing road passes roadId 0 instead of failing, but a missing user throws.
        this.transport = Transport.create(
            user!!,
            roadId = road?.id ?: 0
        )

        // Redelivery restarts the service with the same intent, so the road and user extras are
        // available again.
        return START_REDELIVER_INTENT
    }

}
