/*
 * Requests the advertisement for a site's latitude and longitude and passes it to the setter; a
 * null site skips both steps.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import com.solnedex.jalvirix.core.models.Advertisement
import com.solnedex.jalvirix.modules.home.managers.place.Site

suspend fun loadAdvertisement(site: Site?, setAdvertisement: (Advertisement) -> Unit) {
    if (site != null) {
        val ad = org.slf4j.helpers.f_2.m().advertisement(site.lat, site.lng)
        setAdvertisement(ad)
    }
}
