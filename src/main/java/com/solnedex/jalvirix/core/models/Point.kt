/*
 * Serializable coordinate carrying road fields, whose equality and hash use only lat and lng, so
 * id, roadId, seq and road are ignored.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Point(
    override var lat: Double = 0.0,
    override var lng: Double = 0.0
) : Coord(lat, lng), Serializable {
    var id: Int = 0
    var roadId: Int = 0
    var seq: Int = 0
    var road: Road? = null


    override fun toString() = "Point" + "{" +
            "id=" + id +
            ", roadId=" + roadId +
            ", seq=" + seq + "} " +
            super.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Point) {
            return false
        }
        // compareTo works like Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with the doubleToLongBits hash.
        if (lat.compareTo((other as Point).lat) != 0) {
            return false
        }
        if (lng.compareTo(other.lng) != 0) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val latBits = java.lang.Double.doubleToLongBits(lat)
        // Folds the 64 bits into an Int by xoring the high and low halves, as Double.hashCode
        // does.
        var result = (latBits xor (latBits ushr 32)).toInt()
        val longBits = java.lang.Double.doubleToLongBits(lng)
        result = 31 * result + (longBits xor (longBits ushr 32)).toInt()
        return result
    }
}
