/*
 * Turns a tap on a road item into a coroutine. Each call launches addTransportRecord on the held
 * scope with the site, mobility, auth and filter state, so invoke returns before the record is
 * added.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.modules.home.states.SiteState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoadItemClickHandler(
    private val scope: CoroutineScope,
    private val homeState: SiteState,
    private val mobilityManager: MobilityViewModel,
    private val authManager: AuthViewModel,
    private val filterState: TransportReportState
) : (RoadItem, Int) -> Unit {
    override operator fun invoke(roadItem: RoadItem, index: Int) {
        scope.launch {
            addTransportRecord(homeState, mobilityManager, roadItem, authManager, index, filterState)
        }
    }
}
