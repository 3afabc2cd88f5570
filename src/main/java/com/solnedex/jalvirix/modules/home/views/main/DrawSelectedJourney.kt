/*
 * Redraws the map for a selected journey. It stores the journey, copies the step list from the
 * map's own mainState, clears markers and transport colours, and refreshes. It then draws sites
 * only when a journey is present.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

suspend fun drawSelectedJourney(
    journeyMapState: JourneyMapState,
    journey: Journey?,
    state: MainState
){
    journeyMapState.journey = journey
    journeyMapState.journeySteps = journeyMapState.mainState.stepList.value
    journeyMapState.markers.clear()
    journeyMapState.transportColors.clear()
    journeyMapState.refresh(true)
    // A null journey leaves the map cleared. Otherwise every site that mapStates yields is drawn,
    // and entries whose getSite returns null are skipped.
    journey?.let {
        val siteList = ArrayList<Site>()
        state.mapStates.values.forEach { siteState ->
            siteState.siteState.getSite()?.let { site ->
                siteList.add(site)
            }
        }
        journeyMapState.drawSites(siteList)
    }

}
