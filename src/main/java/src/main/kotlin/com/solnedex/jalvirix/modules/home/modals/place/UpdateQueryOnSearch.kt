/*
 * Forwards a typed query to the autocomplete state; the text field launches it on each change.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

internal suspend fun updateQueryOnSearch(state: PlaceAutocompleteState, query: String) {
    state.updateQuery(query)
}
