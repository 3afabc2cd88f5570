/*
 * Writes transport data into the mobility state of a MobilityViewModel, with the branch chosen by
 * the index fixed at construction. Index 0 stores loaded records, 1 groups transports by user id
 * into pending users, and any other index clears the transport reports.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states

import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.shared.mobility.TransportRecord
import com.solnedex.jalvirix.modules.home.managers.place.Site

class MobilityCallbacks(
    val viewModel: MobilityViewModel,
    val index: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                val records = p1 as List<TransportRecord>
                viewModel.mobilityState.transportRecordsLoaded.value = records
            }

            1 -> {
                p1 as List<Transport>
                // If a user id appears twice, associateBy keeps the last transport for it.
                val pending = p1.associateBy { it.userId }
                viewModel.mobilityState.pendingUsers.value = pending
            }

            else -> {
                // The Site is only cast, not used, and a non-Site argument throws.
                p1 as Site
                viewModel.mobilityState.transportReports.value = listOf()
            }
        }

        return Unit
    }
}
