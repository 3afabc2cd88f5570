/*
 * Switches a transport request on or off based on the search view model's requested flag. Turning
 * it on runs its steps in order: set the flag, keep stops, save, start the journey service,
 * collapse the sheet and ask the map for the last site.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer

import com.solnedex.jalvirix.modules.home.states.BottomSheetController
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import app.journey.state.SearchViewModel

class SearchController(
    private val searchViewModel: SearchViewModel,
    private val mainState: MainState,
    private val homeState: BottomSheetController,
    private val journeyMapState: JourneyMapState
) {
    suspend fun toggleTransportRequest() {
        if (searchViewModel.isRequested()) {
            // Only the service is stopped in this branch; this method does not change the
            // requested flag.
            mainState.homeState.stopJourneyService()
        } else {
            searchViewModel.requested.value = true
            mainState.keepStops()
            searchViewModel.save()
            mainState.homeState.startJourneyService()
            homeState.collapseIfExpanded()

            journeyMapState.customMapState.requestLastSite()
        }
    }
}
