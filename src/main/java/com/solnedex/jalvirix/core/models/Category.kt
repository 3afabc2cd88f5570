/*
 * Models a named category that owns a list of addresses and keeps each address pointing back to
 * it. A lookup matches a site either by place id or by the address's own comparison.
 */
package com.solnedex.jalvirix.core.models

import com.solnedex.jalvirix.modules.home.managers.place.Site
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    val id: Int = 0,
    var photo: String? = null,
    var uses: Int = 0,
    var name: String = "Name",
    val description: String? = "Description",
    var addresses: MutableList<Address> = mutableListOf(),
) : Serializable {
    /** The icon and accent colour of the category's button in the address form. */
    val icon: ImageVector get() = Icons.Filled.Place
    /**
     * Same value for every category and, being a getter, not part of equals or copy.
     */
    val hexColor: String get() = "#1E88E5"

    fun addAddress(address: Address) {
        address.category = this
        this.addresses.add(address)
    }

    fun findAddress(site: Site): Address? {
        for (address in addresses) {
            val placeIdAreSame = address.hasPlaceId() && address.placeId == site.placeId
            // The first matching address in list order wins, and an empty list returns null.
            if (placeIdAreSame || address.isSame(site)) return address
        }
        return null
    }

    fun linkAddresses() {
        // Sets the back-reference on every address, for lists filled without addAddress.
        for (address in addresses) {
            address.category = this
        }
    }
}
