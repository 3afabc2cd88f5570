/*
 * Holds the shared state of one address form: its dialog, category, auth and site states, plus the
 * save callback and the selected icon.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import icons.AddressIconState

class AddressFormState(
    val requestDialogState: RequestDialogState,
    val categoryFormState: CategoryFormState,
    val authState: AuthState,
    val siteState: SiteState,
    val onSavedAddress: (Address) -> Unit
) {
    val site = siteState.getSite()
    val address = site?.address
    /**
     * The site is read once, at construction. An existing address must have a non-null icon;
     * without an address, the first AddressIconState entry is the default.
     */
    val icon = mutableStateOf(
        value = if (address != null) address.icon!! else AddressIconState.all.values.first()
    )
}
