/*
 * Submits a transport record for the current site, built from the form's current capacity, unit
 * code and note. It then selects the road, shows a toast naming the road's line letter and calls
 * onBack. The whole sequence is skipped when no site is set, so the screen stays open.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.toast.ToastHelper
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.shared.setup.TransportReportSetup

fun submitTransportRecord(
    siteState: SiteState,
    mobilityViewModel: MobilityViewModel,
    road: Road,
    authViewModel: AuthViewModel,
    selectedCapacity: MutableIntState,
    unitCode: MutableState<String>,
    note: MutableState<String>,
    transportReportState: TransportReportState,
    roadItem: RoadItem,
    toastState: ToastHelper,
    transportReportSetup: TransportReportSetup,
    onBack: () -> Unit
) {
    siteState.site?.let { site ->
        mobilityViewModel.mobilityState.addRecord(
            road,
            authViewModel.user.id,
            site,
            selectedCapacity.intValue,
            unitCode.value,
            note.value
        )
        transportReportState.selectRoad(roadItem)
        // The toast comes after addRecord and selectRoad, so it appears only once the record has
        // been passed on.
        toastState.showToast(
            transportReportSetup.roadAcknowledgementLabel(road.line.letter),
        )
        onBack()
    }
}
