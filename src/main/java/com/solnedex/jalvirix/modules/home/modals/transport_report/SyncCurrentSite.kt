/*
 * After 250 ms, copies the site state's site, null included, into the given Compose state for
 * observers to read.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState
import kotlinx.coroutines.delay

suspend fun syncCurrentSite(
    siteState: SiteState,
    currentSite: MutableState<Site?>,
) {
    delay(250)
    currentSite.value = siteState.site
}
