/*
 * Serializable request linking a user, road, coordinate and timestamp.
 */
package com.solnedex.jalvirix.shared.actions

import com.solnedex.jalvirix.shared.models.Coord
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to their defaults.
 */
@Serializable
data class TransportRequest(
    val coord: Coord = Coord(),
    val roadId: Int = 0,
    val userId: Int = 0,
    val timestamp: Long = 0
)
