/*
 * Models a saved place with coordinates passed to Coord, a use counter, an alias, a name, and icon
 * and category ids. Setting category keeps categoryId equal to the category's id. Reading site
 * when none is set builds one from this address. Addresses sort by alias.
 */
package com.solnedex.jalvirix.core.models

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.squareup.moshi.JsonClass
import java.io.Serializable
import icons.AddressIconState

@JsonClass(generateAdapter = true)
data class Address(
    override var lat: Double = .0,
    override var lng: Double = .0,
    val id: Int = 0,
    var uses: Int = 0,
    var alias: String = "",
    val name: String = "",
    var iconId: Int = 0,
    var categoryId: Int = 0,
    val placeId: String? = null,
) : Coord(lat, lng), Serializable, Comparable<Address> {
    var category: Category? = null
        set(value) {
            // Assigning null throws a NullPointerException, so this property can only be set to a
            // non-null value.
            value!!
            categoryId = value.id
            field = value
        }
    var site: Site? = null
        get() = field ?: Site(this)

    fun hasPlaceId() = placeId != null

    val icon: AddressIconState? get() = AddressIconState.all[iconId]
    /**
     * This needs category to be set first, or it throws. It also raises the category's own
     * counter.
     */
    fun increaseUse() {
        uses++
        category!!.uses++
    }

    override fun compareTo(other: Address) = alias compareTo other.alias

}
