package com.solnedex.jalvirix.shared.mobility

import com.solnedex.jalvirix.shared.models.Coord
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import app.serializers.CoordSerializer

@Serializable
open class Transport(
    open val id: String = "",
    open val userId: Int = 0,
    open var from: Int = 0,
    open var isActive: Boolean = false,
    open var isVisible: Boolean = false,
    open var requestRoadId: Int = 0,
    open var requestFrom: Int = 0,
) {
    // Epoch milliseconds of the last coord update
    var lastCoord: Long = 0

    // Setting a road also marks the transport as active
    open var roadId: Int = 0
        set(value) {
            // Zero or negative ids clear isActive, so assigning 0 deactivates.
            isActive = value > 0
            field = value
        }

    @Serializable(with = CoordSerializer::class)
    // Updated with timestamp to know if the transport is stalled
    var coord: Coord = Coord()
        // Automatically set timestamp
        set(value) {
            // Any assignment, even of an equal coord, refreshes lastCoord. available() compares
            // whole seconds, so a fix at 5.9 s stays live until 15.999 s.
            lastCoord = Clock.System.now().toEpochMilliseconds()
            field = value
        }


    /**
     * Returns whether transport is visible & has active position
     */
    fun available(): Boolean =
        lastCoord / 1000 + 10 >= Clock.System.now().toEpochMilliseconds() / 1000 && isVisible


}
