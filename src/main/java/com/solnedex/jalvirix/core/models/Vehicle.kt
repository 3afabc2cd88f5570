/*
 * Holds a vehicle's id and name, defaulting to 0 and an empty string, on top of the shared Vehicle
 * base type and Java serialization.
 */
package com.solnedex.jalvirix.core.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Vehicle(
    override val id: Int = 0,
    override val name: String = ""
) : com.solnedex.jalvirix.shared.models.Vehicle(id, name), Serializable
