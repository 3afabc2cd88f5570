/*
 * Holds a route as five integer values handed up to the shared Route type, plus a road and step
 * set after construction and kept out of JSON.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Route(
    override val roadId: Int = 0,
    override val start: Int = 0,
    override val finish: Int = 0,
    override val from: Int = 0,
    override val to: Int = 0
) : com.solnedex.jalvirix.shared.models.Route(roadId, start, finish, from, to), Serializable {

    @Json(ignore = true)
    lateinit var road: Road

    @Json(ignore = true)
    lateinit var step : Step

    /**
     * Throws if road was never assigned, since it is lateinit.
     */
    fun clear() {
        road.clearPoints()
    }
}
