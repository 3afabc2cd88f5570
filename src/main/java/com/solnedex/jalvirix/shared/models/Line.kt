/*
 * Serializable line of a company with its vehicle and roads, plus helpers that turn the frequency,
 * the "HH:MM" start and end times and vehicle name into display text.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.Serializable

@Serializable
open class Line(
    open val id: Int = 0,
    open val code: String? = null,
    open val letter: String = "",
    open val companyId: Int = 0,
    open val photo: String? = null,
    open val summary: String? = null,
    open val frequency: Int=0,
    open val startTime: String = "00:00",
    open val endTime: String = "00:00",
    open val transportNameText: String = "",
    open val isVerified: Boolean = false,
    open val isHidden: Boolean = false,
    open val vehicleId: Int = 0,
    open val vehicle: Vehicle = Vehicle(),
    open val roads: List<Road> = emptyList()
) {
    /**
     * Values under 60 print with a double-quote-like suffix, e.g. 45 gives "45''"; larger ones
     * divide by 60 with integer truncation, e.g. 90 gives "1'".
     */
    fun getFrequencyText(): String {
        return if (frequency < 60) "$frequency''" else "${frequency/60}'"
    }

    fun getSchedule(): String {
        return format12Hrs(startTime) + " - " + format12Hrs(endTime)
    }

    /**
     * Expects "H:M" text with a numeric hour; a null input, missing minutes or non-numeric hour
     * throws; minutes are copied as written.
     */
    private fun format12Hrs(time24hrs: String?): String {
        val items = time24hrs!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Hour 12 counts as PM and 0 stays 0, so "13:05" gives "1:05 PM", "12:30" gives "12:30 PM"
        // and "00:00" gives "0:00 AM".
        val isAM = items[0].toInt() < 12
        var hrs: Int = items[0].toInt()
        if (hrs > 12)
            hrs -= 12
        return "$hrs:${items[1]} ${if (isAM) "AM" else "PM"}"
    }

    private fun modeTransport(): String {
        return vehicle.name
    }

    /**
     * Joins the vehicle name and letter with " - ", e.g. a name "Bus" and letter "A" give "Bus -
     * A".
     */
    fun nameTransport(): String {
        return "${modeTransport()} - $letter"
    }
}
