package com.solnedex.jalvirix.core.managers.transport

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.User
import com.squareup.moshi.JsonClass
import com.solnedex.jalvirix.shared.mobility.Transport as SharedTransport

@JsonClass(generateAdapter = true)
data class Transport(
    override val id: String = "",
    override val userId: Int = 0,
    override var from: Int = 0,
    override var isActive: Boolean = false,
    override var isVisible: Boolean = false,
    override var roadId: Int = 0,
    override var requestRoadId: Int = 0,
    override var requestFrom: Int = 0,
) : SharedTransport(id, userId, from, isActive, isVisible, requestRoadId, requestFrom), java.io.Serializable {
    fun setJourney(journey: Journey) {
        // Throws if getRoute(1) returns null. Only roadId changes here, and the request fields are
        // left as they were.
        roadId = journey.getRoute(1)!!.roadId
    }

    companion object {
        /**
         * The user's own transport, keyed by the user's id. routeRoadId and routeFrom go to the
         * request fields of a passenger waiting for a road.
         */
        fun create(user: User, roadId: Int = 0, routeRoadId: Int = 0, routeFrom: Int = 0) = Transport(
            user.id.toString(), user.id, isActive = roadId > 0, isVisible = true, roadId = roadId,
            requestRoadId = routeRoadId, requestFrom = routeFrom
        )
    }
}
