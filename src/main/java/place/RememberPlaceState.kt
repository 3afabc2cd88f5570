package place

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import com.solnedex.jalvirix.modules.home.modals.place.PlaceAutocompleteData
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

/**
 * The place search of the address form, kept while the form is composed: an empty query and no
 * hints at first, the setup's search engines (built again once the start-up's setup arrives), and the form whose
 * categories mark saved places.
 */
@Composable
fun rememberPlaceState(placeManager: LocationManager?, addressFormState: AddressFormState): PlaceAutocompleteState {
    val setup = LocalSetupViewModel.current.setup
    return remember(addressFormState, setup) {
        PlaceAutocompleteState(PlaceAutocompleteData("", emptyList()), setup, placeManager, addressFormState)
    }
}
