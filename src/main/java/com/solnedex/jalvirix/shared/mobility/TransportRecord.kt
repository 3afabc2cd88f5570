/*
 * Serializable record of a road, user, position, capacity, unit code, note and timestamp, with the
 * coord encoded through CoordSerializer.
 */
package com.solnedex.jalvirix.shared.mobility

import com.solnedex.jalvirix.shared.models.Coord
import kotlinx.serialization.Serializable
import app.serializers.CoordSerializer

/**
 * Every field has a default, so decoding accepts input that leaves any of them out, and capacity
 * falls back to 15.
 */
@Serializable
data class TransportRecord(
    val roadId: Int = 0,
    val userId: Int = 0,
    @Serializable(with = CoordSerializer::class)
    val coord: Coord = Coord(),
    val capacity: Int = 15,
    val unitCode: String = "",
    val note: String = "",
    val timestamp: Long = 0
)
