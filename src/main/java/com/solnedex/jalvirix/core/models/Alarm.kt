/*
 * Pairs a goal's target list with an optional finishedAt string, which defaults to null.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Alarm(
    val goal: Goal,
    val finishedAt: String? = null
) : Serializable {
    @JsonClass(generateAdapter = true)
    data class Goal(
        val targets: List<Coord>
    ) : Serializable
}
