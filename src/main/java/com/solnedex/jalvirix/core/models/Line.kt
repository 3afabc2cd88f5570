/*
 * Defines the Line model that Moshi reads and writes as JSON. It is a data class whose constructor
 * properties each have a default, and each one overrides a base property and is passed straight to
 * the shared Line base class. It also holds a company reference that is left out of JSON.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Line(
    override val id: Int = 0,
    override val code: String? = null,
    override val letter: String = "",
    override val companyId: Int = 0,
    override val photo: String? = null,
    override val summary: String? = null,
    override val frequency: Int = 0,
    override val startTime: String = "00:00",
    override val endTime: String = "00:00",
    override val transportNameText: String = "",
    override val isVerified: Boolean = false,
    override val isHidden: Boolean = false,
    override val vehicleId: Int = 0,
    override val vehicle: Vehicle = Vehicle(),
    override val roads: List<Road> = emptyList(),
) : com.solnedex.jalvirix.shared.models.Line(
    id = id,
    code = code,
    letter = letter,
    companyId = companyId,
    photo = photo,
    summary = summary,
    frequency = frequency,
    startTime = startTime,
    endTime = endTime,
    transportNameText = transportNameText,
    isVerified = isVerified,
    isHidden = isHidden,
    vehicleId = vehicleId,
    vehicle = vehicle,
    roads = roads
), Serializable {

    /**
     * Moshi skips this in both directions, so it is unset after parsing, and reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    @Json(ignore = true)
    lateinit var company: Company

    /**
     * Prints only some properties: companyId, transportNameText, isHidden, vehicleId, vehicle and
     * company are left out, and a null code prints as code='null'.
     */
    override fun toString(): String {
        return "Line{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", letter='" + letter + '\'' +
                ", photo='" + photo + '\'' +
                ", summary='" + summary + '\'' +
                ", frequency=" + frequency +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", verified=" + isVerified +
                ", roads=" + roads +
                '}'
    }

    companion object {
        /**
         * Only VEHICLE_MICRO is exposed to Java as a static field; the other two are reached
         * through companion accessors, and all three are mutable.
         */
        @JvmField
        var VEHICLE_MICRO: Int = 1
        var VEHICLE_COMBI: Int = 2
        var VEHICLE_AUTO: Int = 3
    }
}
