/*
 * Provides the address list and the place-search modal. PlaceSearchModal observes the category
 * LiveData from the form state and feeds it to the tabs content both as the source of extra tabs
 * and as the first tab's data. JvmName exposes these functions to Java under the class
 * PlacesComposables.
 */
@file:JvmName("PlacesComposables")

package app.places.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.support.AddressCard
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.modules.home.modals.place.PlaceAutocompleteModal
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

@Composable
fun AddressList(addresses: List<Address>, onSelect: (Address) -> Unit) {
    Column {
        addresses.forEach {
            // One card per address in the given order, both flags false, each click forwarding
            // that address.
            AddressCard.render(it, false, false, onClick = { onSelect(it) })
        }
    }
}

@Composable
fun PlaceSearchModal(
    state: PlaceAutocompleteState,
    onSelect: (Address) -> Unit,
    onDismiss: () -> Unit,
) {
    val addressFormState = state.addressFormState
    val categoryManager = addressFormState.categoryFormState.categoryState
    // Starting from an empty list means the first composition shows no extra tabs until the
    // LiveData emits.
    val categoryState = categoryManager.categoriesViewModel.categories.observeAsState(listOf())
    // Autocomplete results without an address are ignored, so onSelect only ever receives a
    // non-null address.
    PlaceAutocompleteModal(state, { site -> site.address?.let(onSelect) }, onDismiss) {
        PlacesTabsContent(
            categoryState.value
                .let {
                    // Extra tabs only when there are at least two categories: the first two with addresses
                    if (it.size >= 2) {
                        // With three categories where the second in sorted order is empty, the
                        // first and third become tabs.
                        it.sortedWith(UsesComparator(0))
                            .filter { it.addresses.isNotEmpty() }
                            .take(2)
                    } else listOf()
                },
            addressFormState.authState,
            categoryManager,
            onSelect,
            categoryState,
        )
    }
}
