/*
 * Serializable latitude and longitude pair; both default to 0.0 when absent from the JSON.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Point(
    @SerialName("lat")
    open var lat: Double = 0.0,

    @SerialName("lng")
    open var lng: Double = 0.0,
)
