/*
 * Sends the site returned by checkLastSite to the transport report controller; if none is
 * returned, the function returns without submitting.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.controller.TransportReportController
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState

internal suspend fun TransportReportSync(
    mapState: JourneyMapState,
    state: TransportReportController
) {
    val selectedSite = mapState.checkLastSite() ?: return
    state.submitSite(selectedSite)
}
