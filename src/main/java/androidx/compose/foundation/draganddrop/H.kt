package androidx.compose.foundation.draganddrop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState

/**
 * The app's own remember of the address form's state (the shrinker put it in this package): the
 * form asks its confirmations through the category form's request dialog and hands each saved
 * address to onSavedAddress.
 */
@Composable
fun H(
    categoryFormState: CategoryFormState,
    siteState: SiteState,
    authState: AuthState,
    onSavedAddress: (Address) -> Unit
): AddressFormState = remember(categoryFormState, siteState) {
    AddressFormState(categoryFormState.requestDialogState, categoryFormState, authState, siteState, onSavedAddress)
}
