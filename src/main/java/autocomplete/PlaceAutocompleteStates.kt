@file:JvmName("PlaceAutocompleteStates")

package autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import com.solnedex.jalvirix.modules.home.modals.place.PlaceAutocompleteData
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

/**
 * The place search of the site modal, starting from the given query and hints, with the setup's
 * search engines (built again once the start-up's setup arrives) and the device's location.
 */
@Composable
fun rememberPlaceAutocompleteState(data: PlaceAutocompleteData, addressFormState: AddressFormState): PlaceAutocompleteState {
    val setup = LocalSetupViewModel.current.setup
    val context = LocalContext.current
    return remember(addressFormState, setup) {
        PlaceAutocompleteState(data, setup, LocationManager(context), addressFormState)
    }
}
