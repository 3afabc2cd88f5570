/*
 * Holds a trip's totals and its ordered stages, each made of steps that may carry a route. The
 * queries flatten stages into steps and inspect their routes. link must run before route.road,
 * route.step and step.stage are filled in, and it also decodes each step's polyline into
 * coordinates.
 */
package com.solnedex.jalvirix.core.models

import com.solnedex.jalvirix.shared.models.Coord
import com.squareup.moshi.JsonClass
import geo.decodePolyline
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Journey(
    val uuid: String = "",
    val distance: Int = 0,
    val duration: Int = 0,
    val ticketPrice: Float = 0.00f,
    val ticketPriceText: String? = "",
    val searchId: Int? = null,

    val stages: List<Stage> = emptyList(),

    ) : Serializable {

    /**
     * Among steps that have a route, picks the one whose start is nearest to coord and returns its
     * route; on equal distances the earlier step wins because the test is strict. Returns null
     * when no step has a route.
     */
    fun closestRoute(coord: Coord): Route? {
        var result: Route? = null
        val steps: MutableList<Step> = mutableListOf()

        for ( stage in stages)
            steps.addAll(stage.steps)

        var distance = 0.0
        for (step in steps) {
            if (step.route != null) {
                val stepDistance = coord.distance(step.start)
                // The result == null test accepts the first candidate, so the starting distance of
                // 0.0 is never compared.
                if (result == null || distance > stepDistance) {
                    result = step.route
                    distance = stepDistance
                }
            }
        }

        return result
    }

    /**
     * Returns the road of the first route whose roadId matches; that road is set by link.
     */
    fun findRoad(roadId: Int): Road? {
        for (stage in stages) {
            for (step in stage.steps)
                if (step.route?.roadId== roadId)
                    return step.route?.road
        }
        return null
    }

    @Suppress("unused")
    fun getEstimatedDuration(): Int {
        var d = 0
        for (stage in stages)
            d+= stage.duration

        // Integer division truncates; for example, stage durations 150 and 100 sum to 250, giving
        // 4.
        return d/60 // in minutes
    }

   /**
    * position is 1-based and counts only steps that have a route. For example, steps [route A, no
    * route, route B] with position 2 give B. A zero, negative or too large position gives null.
    */
   fun getRoute(position: Int): Route? {
        var r: Route? = null
        var i = 1
        for (stage in stages)
            for (step in stage.steps) {
                if (step.route != null) {
                    if (i++ == position) {
                        r = step.route
                        // break leaves only the inner loop, but i has already passed position, so
                        // no later step can match.
                        break
                    }
                }
            }

        return r
    }

    /**
     * If several roads share the route's roadId, the last one found is kept. Returns true in every
     * case.
     */
    fun link (companies: List<Company>): Boolean {

        for (stage in stages) {

            for (step in stage.steps) {

                step.route?.let { route ->
                    route.step = step // route's step

                    for (company in companies)
                        for (line in company.lines)
                            for (road in line.roads) {
                                if (route.roadId == road.id) {
                                    route.road = road // link route & road
                                    route.clear()
                                }
                            }
                }
                step.stage = stage
                    // Coordinates are appended, so each call adds the decoded polyline again to
                    // the coordinates already held.
                    step.coords.addAll (decodePolyline(step.polyline))

            }
        }
        return true
    }

    /**
     * Only stages and duration appear in the text.
     */
    override fun toString(): String {
        return "Journey{" +
                "stages=" + stages +
                ", duration=" + duration +
                '}'
    }
}
