/*
 * Holds a map state and a list of sites and, when invoked from a coroutine, passes the whole list
 * to the map to display.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState

internal class ShareSitesMapLambda {
    private val journeyMapState: JourneyMapState
    private val shareableSites: List<Site>

    constructor(
        journeyMapState: JourneyMapState,
        shareableSites: List<Site>
    ) {
        this.journeyMapState = journeyMapState
        this.shareableSites = shareableSites
    }

    suspend operator fun invoke(): kotlin.Unit {
        // The list is passed as given, so an empty list goes to showSites unchanged.
        journeyMapState.showSites(shareableSites)
    }
}
