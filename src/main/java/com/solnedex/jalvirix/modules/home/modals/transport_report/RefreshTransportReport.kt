/*
 * Suspending wrapper that only delegates a refresh to the given transport report controller.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import com.solnedex.jalvirix.modules.home.controller.TransportReportController

suspend fun refreshTransportReport(
    transportReportController: TransportReportController
) {
    transportReportController.refresh()
}
