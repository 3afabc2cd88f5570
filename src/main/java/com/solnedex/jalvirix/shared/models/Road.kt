/*
 * Serializable road record; id and name use their property names as JSON keys, while typeText and
 * lineId read snake_case keys.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Road(

    open val id: Int = 0,
    open val name: String? = null,

    @SerialName("type")
    open val type: Int = 0,

    @SerialName("type_text")
    open val typeText: String = "",

    @SerialName("link")
    open val link: String? = null,

    @SerialName("line_id")
    open val lineId: Int = 0,
)
