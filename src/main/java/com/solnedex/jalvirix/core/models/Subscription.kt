/*
 * Holds a user's plan subscription with its search and hint counters, and decides whether
 * autocomplete hints may still be shown. The last search time is stored as a minute-precision text
 * timestamp in lastSearchAt and is read and written through the lastSearch property. checkUseHints
 * resets the hourly count when that time falls before the current hour, then compares both
 * counters against the plan's limits.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Subscription (
        val id: Int = 0,
        val planId: Int = 0,
        val plan: Plan = Plan(),
        var searches: Int = 0,
        var hintsLastHour: Int = 0,
        var lastSearchAt: String = "",
){
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var hintsLastSearch = 0

    fun addSearchHint() {
        hintsLastSearch++
        hintsLastHour++
    }

    // Backed by lastSearchAt; falls back to the current time when it can't be parsed
    @Json(ignore = true)
    var lastSearch: Date
        get() {
            var lastSearch = Date()
            lastSearchAt.let {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                try {
                    lastSearch = formatter.parse(it)!!
                } catch (e: ParseException) {
                }
            }
            return lastSearch
        }
        set(value) {
            val formattedDate =  SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(value)
            lastSearchAt = formattedDate
        }

    fun resetLastSearch() {
        hintsLastSearch = 0
        lastSearch = Date()
    }

    fun checkUseHints(): Boolean {
        plan.autocompleteConfig?.let {
            val now = Calendar.getInstance()
            now.set(Calendar.MINUTE, 0)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
            val lastSearch = this.lastSearch
            val lastSearchCal = Calendar.getInstance()
            lastSearchCal.time = lastSearch
            // Example: at 14:37 the threshold is 14:00. A last search at 13:50 moves hintsLastHour
            // to hintsLastSearch, but an unparseable lastSearchAt reads as now and triggers no
            // reset.
            if (lastSearchCal < now) hintsLastHour = hintsLastSearch
            if (hintsLastHour < it.hintsByHour && hintsLastSearch < it.hintsBySearch) return true
        }

        return false
    }
}
