/*
 * Ties one selected site slot, origin or destination, to its map marker. select reports the site
 * to the search query, links its address to the loaded categories, stores it in the site state and
 * moves the marker. restoreCategory repeats only the linking step, for categories that arrive
 * after selection.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState

class SelectedSiteHandler(
    val siteId: Int,
    val markerState: MarkerState,
    val index: Int,
    val siteState: SiteState,
    val authState: AuthState,
    val categoryState: CategoryState,
) {
    /** Pin del origen (índice 0) o del destino. */
    val icon get() = if (index == 0) R.drawable.route_state_origin else R.drawable.route_state_destin

    /** Vuelve a enlazar la dirección del sitio cuando llegan las categorías. */
    fun restoreCategory(site: Site?) {
        val categories = categoryState.categoriesViewModel.categories.value
        if (categories != null && site != null) {
            site.linkAddress(categories)
        }
    }

    fun select(site: Site?) {
        // The search query is told even when site is null.
        authState.searchQuery.onSiteChanged(siteId, site)
        val categories = categoryState.categoriesViewModel.categories.value

        if (categories != null && site != null) {
            site.linkAddress(categories)
        }

        siteState.setSite(site)

        // A null site is still stored but leaves the marker at its last position.
        if (site != null) {
            markerState.position = LatLng(site.lat, site.lng)
        }
    }
}
