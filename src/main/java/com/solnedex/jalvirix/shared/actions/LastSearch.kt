/*
 * Holds a serializable last search: source Coord, user id and timestamp, each defaulted when
 * absent.
 */
package com.solnedex.jalvirix.shared.actions

import com.solnedex.jalvirix.shared.models.Coord

import kotlinx.serialization.Serializable

@Serializable
data class LastSearch(
    val source: Coord = Coord(),
    val userId: Int = 0,
    val timestamp: Long = 0L
)
