/*
 * After a 250 ms pause, fetches transport records for the auth view model's user id. Because it
 * suspends, it must run inside a coroutine.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import kotlinx.coroutines.delay

suspend fun refreshTransportRecords(
    mobilityViewModel: MobilityViewModel,
    authViewModel: AuthViewModel
) {
    delay(250)
    mobilityViewModel.mobilityState.fetchTransportRecords(
        authViewModel.user.id
    )
}
