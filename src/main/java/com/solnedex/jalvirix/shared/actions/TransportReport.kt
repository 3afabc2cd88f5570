/*
 * Serializable report for one road, with user ids and a capacity.
 */
package com.solnedex.jalvirix.shared.actions

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to their defaults, so a missing capacity becomes 15.
 */
@Serializable
data class TransportReport(
    val arrivalText: String = "",
    val roadId: Int = 0,
    val reportText: String = "",
    val userIds: List<Int> = listOf(),
    val capacity: Int = 15,
    val capacityText: String = "",
    val time: Int = 0
)
