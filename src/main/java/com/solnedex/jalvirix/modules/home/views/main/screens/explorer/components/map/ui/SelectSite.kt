package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.SelectedSiteHandler

/**
 * The site goes straight to select, with no checks here.
 */
fun selectSite(inputMarkerState: SelectedSiteHandler, site: Site) {
    inputMarkerState.select(site)
}
