/*
 * Stores a version and search preferences. Every field has a default, so Setting() or a partly
 * filled JSON object still builds. Search holds a filter code, two duration limits and a list of
 * vehicle ids.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Setting(
    val version : Int = 0,
    val search : Search = Search()
) : Serializable {

    @JsonClass(generateAdapter = true)
    data class Search(
        val filter : Int = 0,
        val maxDurationSource : Int = 0,
        val maxDurationTarget : Int = 0,
        val vehicles: List<Int> = emptyList()
    ) : Serializable

    companion object {
        const val FILTER_SPEEDY  = 10
        const val FILTER_SOURCE  = 20
        const val FILTER_TARGET  = 30
        const val FILTER_WALKING = 40
    }
}
