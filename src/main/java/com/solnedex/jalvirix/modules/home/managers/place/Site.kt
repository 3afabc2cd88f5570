/*
 * Describes a map place with coordinates, a title, a detail text, an optional place id and an
 * `isMySelf` flag, and extends the previewer's `Site`. The secondary constructors build it from a
 * place id, from a title with coordinates, or from an `Address`. Setting `address` also points
 * that address's `site` back at this object. `linkAddress` finds the address in the categories.
 * `equals` and `hashCode` compare the six constructor fields and ignore the linked address.
 */
package com.solnedex.jalvirix.modules.home.managers.place

import com.google.firebase.database.Exclude
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Site(
    override var lat: Double = 0.0,
    override var lng: Double = 0.0,
    override var title: String = "",
    override var detail: String = "",
    override var placeId: String? = null,
    override var isMySelf: Boolean = false
) : com.solnedex.jalvirix.shared.previewer.Site(lat, lng), Serializable {

    /**
     * Built through the title/lat/lng constructor, so its detail equals its title.
     */
    companion object {
        @JvmField
        val DEFAULT =
            Site("Plaza de Armas",
                -8.1115781,
                -79.0275984,)
    }

    constructor(
        placeId: String?,
        title: String,
        detail: String
    ): this() {
        this.placeId = placeId
        this.title = title
        this.detail = detail
    }

    /**
     * The detail is set to the title as well, so both texts start out equal.
     */
    constructor(
        title: String,
        lat: Double,
        lng: Double,
    ): this(lat, lng) {
        this.title = title
        this.detail = title
    }

    /**
     * The name first fills both title and detail. Then the alias replaces the detail, and
     * assigning `address` links the address back to this site.
     */
    constructor(address: Address): this(address.name, address.lat, address.lng) {
        this.detail = address.alias
        this.placeId = address.placeId
        this.address = address
    }

    /**
     * Excluded from both Firebase and Moshi, so a saved or read `Site` never carries its address.
     */
    @get:Exclude
    @set:Exclude
    @Json(ignore = true)
    var address: Address? = null
        set(value) {
            // Assigning null clears only this side. The previous address keeps its `site`
            // reference.
            value?.run {
                site = this@Site
            }
            field = value
        }

    fun hasAddress(): Boolean {
        return this.address != null
    }

    /**
     * Hashes the same six fields that `equals` compares. Doubles are hashed from their bit
     * patterns and the flag as 1231 or 1237, so `equals` and `hashCode` agree.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 0
        var temp: Long
        temp = java.lang.Double.doubleToLongBits(lat)
        result = prime * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(lng)
        result = prime * result + (temp xor (temp ushr 32)).toInt()
        result = prime * result + title.hashCode()
        result = prime * result + detail.hashCode()
        result = prime * result + (placeId?.hashCode() ?: 0)
        result = prime * result + (if (isMySelf) 1231 else 1237)
        return result
    }

    /**
     * Every category is searched. If several match, the last match wins, and without any match
     * `address` stays as it was.
     */
    fun linkAddress(categories: List<Category>) {
        categories.forEach { cat ->
            cat.findAddress(this)?.let {
                this.address = it
            }
        }
    }

    override fun toString(): String {
        return "(lat=$lat, lng=$lng, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Site)
            return false
        // `compareTo` follows bit-level double equality, so NaN equals NaN and 0.0 differs from
        // -0.0, in step with `doubleToLongBits` in `hashCode`.
        if (lat.compareTo(other.lat) != 0)
            return false
        if (lng.compareTo(other.lng) != 0)
            return false
        if (title != other.title)
            return false
        if (detail != other.detail)
            return false
        if (placeId == null) {
            if (other.placeId != null)
                return false
        } else if (placeId != other.placeId)
            return false
        if (isMySelf != other.isMySelf)
            return false
        return true
    }

}
