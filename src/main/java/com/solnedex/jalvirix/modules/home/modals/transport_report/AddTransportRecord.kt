/*
 * Records a transport entry for the current site, using the given road, user and capacity with an
 * empty unit code and note. It then marks that road as selected. Nothing happens when no site is
 * set.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.modules.home.states.SiteState

fun addTransportRecord(
    siteState: SiteState,
    mobilityViewModel: MobilityViewModel,
    roadItem: RoadItem,
    authViewModel: AuthViewModel,
    capacity: Int,
    transportReportState: TransportReportState,
) {
    siteState.site?.let { site ->
        mobilityViewModel.mobilityState.addRecord(
            roadItem.road,
            authViewModel.user.id,
            site,
            capacity,
            "",
            "",
        )
        transportReportState.selectRoad(roadItem)
    }
}
