/*
 * Extends the shared road record with a parent line and an ordered point list, both kept out of
 * JSON. Replacing the point list sets each point's road to this one, and clearPoints empties the
 * list in place. closestPoint snaps a coordinate to a point by walking consecutive point pairs as
 * segments. Equality and hashing use only the six constructor fields.
 */
package com.solnedex.jalvirix.core.models

import com.solnedex.jalvirix.shared.models.Coord
import com.solnedex.jalvirix.shared.models.Road as BaseRoad
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Road(
    override val id: Int = 0,
    override val name: String? = null,
    override val type: Int = 0,
    override val typeText: String = "",
    override val link: String? = null,
    override val lineId: Int = 0
) : BaseRoad(id, name, type, typeText, link, lineId),
    Serializable {
    /**
     * As a lateinit property it throws if read before assignment, and JSON never fills it.
     */
    @Json(ignore = true) lateinit var line: Line
    @Json(ignore = true) var points: MutableList<Point> = mutableListOf()
        set(value) {
            // Links each point back to this road before storing the list; points appended later
            // with add() bypass this setter.
            value.forEach { it.road = this }
            field = value
        }

    fun clearPoints() {
        points.clear()
    }

    fun closestPoint(coord: Coord?): Point? {
        if (coord != null && points.isNotEmpty()) {
            // A single point forms no segment, so the loop only seeds prevPoint and the result is
            // null.
            var prevPoint: Point = points[0]
            points.forEachIndexed { index, point ->
                if (index > 0) {
                    val segLength =
                        prevPoint.distance(point)
                    val distA = coord.distance(prevPoint)
                    val distB = coord.distance(point)
                    // Coordinate lies on the segment, within a tolerance of 30
                    if (distA <= segLength && distB <= segLength && distA + distB - 30 <= segLength) {
                        // Example: a segment of 100 with distA 40 and distB 80 gives 120 - 30 = 90
                        // <= 100, so prevPoint is returned as the nearer end.
                        return if (distA <= distB) prevPoint else point
                    }
                    // Off the segment, an endpoint within 30 still matches, and earlier segments
                    // win over later ones.
                    if (distA <= 30) return prevPoint
                    if (distB <= 30) return point
                    prevPoint = point
                } else {
                    prevPoint = point
                }
            }
        }
        return null
    }

    override fun toString(): String = "Road{id=$id, name='$name', type=$type, points=${points.size}}"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Road) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (typeText != other.typeText) {
            return false
        }
        if (link != other.link) return false
        if (lineId != other.lineId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + typeText.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + lineId
        return result
    }
}
