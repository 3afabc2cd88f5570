/*
 * Runs an autocomplete query across the configured search engines and publishes the combined hint
 * sites as observable Compose state. The new query is stored first. Each engine that is enabled,
 * and is allowed by the subscription when it uses hints, is then searched. Every result is linked
 * to the first matching address from the known categories, and the full list replaces the previous
 * hints.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.managers.place.autocomplete.AutocompletePlaceManager
import com.solnedex.jalvirix.modules.home.managers.place.autocomplete.GoogleAutocompletePlaceManager
import com.solnedex.jalvirix.modules.home.managers.place.autocomplete.LocalAutocompletePlaceManager
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import com.solnedex.jalvirix.modules.home.modals.place.PlaceAutocompleteData
import com.solnedex.jalvirix.shared.setup.Setup

class PlaceAutocompleteState(
    data: PlaceAutocompleteData,
    private val setup: Setup,
    val placeManager: LocationManager?,
    val addressFormState: AddressFormState
) {

    val data :MutableState<PlaceAutocompleteData> = mutableStateOf(data)

    suspend fun updateQuery(query: String) {
        data.value = data.value.copy(query = query)
        var hintSites = emptyList<Site>()
        val subscription = addressFormState.authState.subscription()
        for (engine in setup.searchEngines) {
            // The size check runs before an engine is queried. With maxPlaceResults 5 and 5 sites
            // already collected, the next engine is still searched and its results are all added.
            if (hintSites.count() <= setup.maxPlaceResults
                && engine.enabled && (!engine.searchHintEnabled || subscription.checkUseHints())
            ) {
                // Only the engine named "google" uses GoogleAutocompletePlaceManager; any other
                // name is served by the local manager.
                val source: AutocompletePlaceManager = (if (engine.name == "google") GoogleAutocompletePlaceManager()
                                 else LocalAutocompletePlaceManager())
                val results = source
                    .find(data.value.query, engine.maxResults) as List<Site>
                for (site in results) {
                    // first address of any category that matches the site
                    var address: Address? = null
                    // Categories are scanned in the order getCategories returns them, so when two
                    // categories match the same site, the earlier one supplies the address. If
                    // none match, the site's address is set to null.
                    for (category in addressFormState.categoryFormState.categoryState.getCategories()) {
                        address = category.findAddress(site)
                        if (address != null) break
                    }
                    site.address = address
                    hintSites +=site
                }
                // A hint is recorded once for each query to an engine that needs hints, not once
                // per result.
                if (engine.searchHintEnabled)
                    subscription.addSearchHint()
            }
        }
        // Hints are published only after every engine has finished, so observers see a single
        // update. The query written at the start becomes visible earlier.
        data.value = data.value.copy(hintSites = hintSites)
    }
}
