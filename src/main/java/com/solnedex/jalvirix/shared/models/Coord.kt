/*
 * Serializable mutable latitude/longitude pair in degrees, with great-circle bearing and distance
 * between points; the closeness check and validity test build on those values and the stored
 * fields.
 */
package com.solnedex.jalvirix.shared.models

import kotlinx.serialization.Serializable
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@Serializable
open class Coord(open var lat: Double = 0.0, open var lng: Double = 0.0) {

    /**
     * Gives the initial great-circle bearing from this point to b, in degrees clockwise from
     * north, e.g. a point due north gives 0 and one due east on the equator gives 90.
     */
    fun bearingBetween(b: Coord): Float {
        val latFrom: Double = lat * (PI / 180)
        val lngFrom: Double = lng * (PI / 180)
        val latTo: Double = b.lat * (PI / 180)
        val lngTo: Double = b.lng * (PI / 180)
        val dLon = lngTo - lngFrom

        val y = sin(dLon) * cos(latTo)
        val x = cos(latFrom) * sin(latTo) - sin(latFrom) * cos(latTo) * cos(dLon)

        // atan2 yields -180..180, so adding 360 and taking the remainder maps e.g. -90 to 270,
        // keeping results in 0 to below 360.
        return ((atan2(y, x) * 180 / PI + 360) % 360).toFloat()
    }

    fun distance(target: Coord): Double {
        val lat1 = lat * (PI / 180)
        val lon1 = lng * (PI / 180)
        val lat2 = target.lat * (PI / 180)
        val lon2 = target.lng * (PI / 180)
        val cLat1 = sin(lat1) * sin(lat2)
        val cLat2 = cos(lon1 - lon2) * cos(lat1) * cos(lat2)
        // Spherical law of cosines on a sphere of radius 6371000, so the result is in metres.
        // Rounding can push the cosine of a zero angle past 1, where acos gives NaN.
        if (cLat1 + cLat2 >= 1.0) return 0.0
        return acos(cLat1 + cLat2) * 6371000
    }

    /**
     * Points closer than 10 metres by distance count as the same place.
     */
    fun isSame(other: Coord): Boolean { return distance(other) < 10.0}

    fun setLatLng(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }

    override fun toString(): String {
        return "Coord{lat=$lat, lng=$lng}"
    }

    /**
     * A latitude or longitude of exactly zero fails, so points on the equator or prime meridian
     * are treated as invalid, as is the default (0, 0).
     */
    fun valid(): Boolean {
        return lat.absoluteValue > 0 && lng.absoluteValue > 0
    }
}
