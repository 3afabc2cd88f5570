/*
 * Sets the given site as the source site in the main state.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

suspend fun selectSourceSite(mainState: MainState, site: Site) {
    // 0 selects the source site
    mainState.selectSite(0, site)
}
