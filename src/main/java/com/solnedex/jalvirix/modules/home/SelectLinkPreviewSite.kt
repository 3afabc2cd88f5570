/*
 * Copies a preview site's title and coordinates into a place site and selects it as the target
 * site.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.managers.place.Site as PlaceSite
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.shared.previewer.Site

suspend fun selectLinkPreviewSite(site: Site, mainState: MainState) {
    val placeSite = PlaceSite(site.title, site.lat, site.lng)
    mainState.selectSite(1, placeSite)
}
