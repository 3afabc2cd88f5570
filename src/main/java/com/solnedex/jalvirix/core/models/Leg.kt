/*
 * Pairs an optional route with its steps; stage is excluded from JSON and must be assigned before
 * it is read.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Leg(

    val route: Route? = null,
    var steps: MutableList<Step> = mutableListOf()

    ) : Serializable {

    @Json(ignore = true)
    lateinit var stage: Stage
}
