/*
 * Waits 100 ms, requests focus on the field and hides the soft keyboard, then passes the place
 * manager's current site to setSite; nothing is set when there is no manager or no current site.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

internal suspend fun focusAndSelectSite(
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    setSite: (Site) -> Unit,
    state: PlaceAutocompleteState
) {
    kotlinx.coroutines.delay(100)
    focusRequester.requestFocus()
    keyboardController?.hide()
    state.placeManager?.requestCurrentSite()?.let(setSite)
}
