/*
 * Serializable record of five integers, each defaulting to 0 when absent; roadId reads road_id and
 * the rest keep their names.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Route(
    @SerialName("road_id")
    open val roadId: Int = 0,

    @SerialName("start")
    open val start: Int = 0,

    @SerialName("finish")
    open val finish: Int = 0,

    @SerialName("from")
    open val from: Int = 0,

    @SerialName("to")
    open val to: Int = 0
)
