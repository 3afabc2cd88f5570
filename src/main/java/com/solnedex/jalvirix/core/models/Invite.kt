/*
 * Invite data decoded from JSON, where only id has a default, and convertible into a Site.
 */
package com.solnedex.jalvirix.core.models

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invite(
    val id: Int = 0,
    val name: String,
    val url: String,
    val lat: Double,
    val lng: Double
) {

    /**
     * Copies only the name and coordinates; id and url are dropped.
     */
    fun toSite(): Site = Site(
        title = name, lat = lat, lng = lng
    )
}
