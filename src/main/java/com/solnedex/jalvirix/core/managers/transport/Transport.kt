package com.solnedex.jalvirix.core.managers.transport

import com.solnedex.jalvirix.core.models.Journey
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
) : SharedTransport(id, userId, from, isActive, isVisible, requestRoadId, requestFrom) {
    fun setJourney(journey: Journey) {
        // Throws if getRoute(1) returns null. Only roadId changes here, and the request fields are
        // left as they were.
        super.roadId = journey.getRoute(1)!!.roadId
    }

    companion object
}
