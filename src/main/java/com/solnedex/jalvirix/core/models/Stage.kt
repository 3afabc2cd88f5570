/*
 * Models one journey stage read from JSON, with distance, duration, mode, source and target
 * coordinates and a mutable list of Steps, plus text forms for display. Each property maps to the
 * JSON key in its @Json annotation, and Serializable lets instances go through Java serialization.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Stage(
        @Json(name = "id") val id : Int = 0,
        @Json(name = "distance") var distance: Int = 0,
        @Json(name = "duration") var duration: Int = 0,
        @Json(name = "description") val description: String = "",
        @Json(name = "ticketPriceText") val ticketPriceText: String? = "",
        @Json(name = "mode") val mode: String = "",
        @Json(name = "steps") var steps: MutableList<Step> = ArrayList(),
        @Json(name = "source") val source: Coord = Coord(),
        @Json(name = "target") val target: Coord = Coord(),
        @Json(name = "journeyId") val journeyId: Int = 0,
) : Serializable {
    companion object {
        const val MODE_WALKING = "walking"
    }

    fun addStep(step: Step) {
        this.steps.add(step)
    }

    /**
     * Values under 60 are shown as given, larger ones divided by 60 with truncation, so 59 gives
     * "59 segs." and 125 gives "2 mins.".
     */
    val durationText: String
        get() = if (duration < 60)
            "$duration segs."
        else
            "${duration / 60} mins."

    /**
     * Only the exact lowercase MODE_WALKING string counts, so "Walking" gives false.
     */
    val isWalking: Boolean
        get() = mode == MODE_WALKING

    override fun toString(): String {
        return "Stage{" +
                "description='" + description + '\''.toString() +
                ", duration=" + duration +
                ", source=" + source +
                ", target=" + target +
                '}'.toString()
    }

}
