/*
 * Serializable vehicle with an integer id and a name, defaulting to 0 and an empty string.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Vehicle(
    @SerialName("id")
    open val id: Int = 0,

    @SerialName("name")
    open val name: String = ""
)
