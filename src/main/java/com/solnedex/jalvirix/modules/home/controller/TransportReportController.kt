/*
 * Stores a site, either found from the device location or passed in, in the shared site state,
 * then has the mobility model fetch roads near it.
 */
package com.solnedex.jalvirix.modules.home.controller

import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState

class TransportReportController(
    private val locationManager: LocationManager,
    private val mobilityViewModel: MobilityViewModel,
    val siteState: SiteState
) {
    suspend fun refresh() {
        mobilityViewModel.nearbyRoads.value = emptyList()

        // Without a location or a matching site this returns early and leaves the road list empty.
        val site = locationManager.requestCurrentSite() ?: return

        submitSite(site)
    }

    suspend fun submitSite(site: Site) {
        siteState.setSite(site)

        mobilityViewModel.fetchNearbyRoads(site)
    }
}
