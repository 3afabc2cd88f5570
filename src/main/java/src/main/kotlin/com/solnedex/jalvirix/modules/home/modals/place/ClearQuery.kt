/*
 * Resets the autocomplete state's query to the empty string by suspending through updateQuery.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

internal suspend fun clearQuery(state: PlaceAutocompleteState) {
    state.updateQuery("")
}
