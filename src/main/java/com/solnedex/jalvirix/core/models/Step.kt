/*
 * Holds one step of a stage with start and end points, an instruction, a polyline string and an
 * optional Route, plus a Coord list that addCoord fills and findEquidistantCoord walks to find the
 * path's midpoint. A step with no route counts as walking.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
 data class Step (
        var start: Coord = Coord(),
        var end: Coord = Coord(),
        @Json(name = "instruction") var instruction: String = "instruction",
        @Json(name = "polyline") val polyline: String = "polyline",
        @Json(name = "route") val route: Route? = null
     ) : Serializable {

    var distance: Int = 0
    var duration: Int = 0
    var maneuver: String? = null
    /**
     * Excluded from JSON; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Json(ignore = true) lateinit var stage: Stage
    val coords:MutableList<Coord> = ArrayList()

    fun addCoord(coord: Coord) {
        this.coords.add(coord)
    }

    // Returns the point halfway along the step's path.
    fun findEquidistantCoord(): Coord {
        val desiredDistance: Double
        var distance: Double = 0.0
        var partialdistance: Double = 0.0

        // until lastIndex pairs each coord with the next, so one coord gives no segments and is
        // returned by the last line, while an empty list makes coords.last() throw.
        for (i in 0 until this.coords.lastIndex) {
            val a: Coord = coords[i]
            val b: Coord = coords[i+1]
            distance += a.distance(b)
        }
        desiredDistance = distance/2

        for (i in 0 until this.coords.lastIndex) {
            val a: Coord = coords[i]
            val b: Coord = coords[i + 1]

            distance = a.distance(b)
            // Segments of 3 and 1 give a total of 4 and a target of 2; the first segment reaches
            // it, so coeff = 2/3, two thirds of the way from a to b.
            if (partialdistance + distance >= desiredDistance) {
                // A zero-length segment (all coords at one point) has no length to divide.
                if (distance == 0.0) return a
                val coeff = (desiredDistance-partialdistance)/distance
                return a.interpolateLinear(b, coeff)
            }
            partialdistance += distance
        }
        return coords.last()
    }

    val distanceText : String
        get(){ return "$distance metros."}

    val durationText : String
        get() {
            if (this.duration < 60)
                return "$duration segs."
            else
                return "${duration/60} mins."
        }

    val isWalking: Boolean
        get() = route == null

    override fun toString(): String {
        return "Step(start=$start, end=$end, instruction=$instruction, polyline=$polyline, route=$route)"
    }


}
