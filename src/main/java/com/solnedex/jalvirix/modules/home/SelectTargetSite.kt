/*
 * Sets the given site as the target site in the main state.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

suspend fun selectTargetSite(mainState: MainState, site: Site) {
    // 1 selects the target site
    mainState.selectSite(1, site)
}
