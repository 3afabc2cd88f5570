/*
 * Passes the given site straight to the transport report controller's submitSite.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.controller.TransportReportController
import com.solnedex.jalvirix.modules.home.managers.place.Site

internal suspend fun TransportSubmit(state: TransportReportController, it: Site) {
    state.submitSite(it)
}
