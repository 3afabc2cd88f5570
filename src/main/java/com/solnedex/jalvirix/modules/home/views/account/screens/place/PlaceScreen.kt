/*
 * Builds the place screen: PlaceContainer assembles a remembered PlaceState, keeps its category
 * list in step with the category view model, and layers a category editor dialog or an address
 * form over PlaceScreen when the state's flags ask for one. PlaceScreen draws the confirmation
 * dialog and a bottom sheet layout around PlaceContent. It hands PlaceContent a setter for the
 * sheet's option list and callbacks that hide the sheet in the composition's coroutine scope.
 * Handlers built here write to PlaceState, and both composables read its current value on each
 * recomposition.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.draganddrop.H
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.rememberModalBottomSheetState
import dialog.rememberRequestDialogState
import app.home.screen.StateAction
import app.places.compose.CategoryEditorDialog
import sites.rememberSiteState
import address.rememberAddressState
import layouts.BottomSheetLayout
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormContent
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.PlaceData
import com.solnedex.jalvirix.modules.home.states.PlaceState
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutActionHandler
import kotlinx.coroutines.launch

@Composable
fun PlaceContainer(
    journeyState: JourneyState,
    navController: NavController,
    categoryState: CategoryState,
    authState: AuthState
) {
    // Keyed on authState and journeyState, so a new handler is built only when either changes; it
    // is passed into PlaceState.
    val onJourneySearch = remember(authState, journeyState) { PlaceActionHandler(1, authState, journeyState) }
    // This initial data is rebuilt on every recomposition, but only the first instance reaches
    // PlaceState, because the remember below has no keys.
    val placeData = PlaceData(
        false,
        emptyList(),
        emptyList(),
        false,
        false,
        0,
        null,
        null
    )
    val requestDialogState = rememberRequestDialogState()
    val placeState = remember { PlaceState(placeData, requestDialogState, categoryState, authState, onJourneySearch) }

    // Starts as an empty list until the LiveData emits; the LaunchedEffect then copies each new
    // list into PlaceState, restarting whenever the observed list changes.
    val categories by categoryState.categoriesViewModel.categories.observeAsState(emptyList())
    val placeStateValue = placeState.getState()
    val currentCategory = placeState.categoryState.categoriesViewModel.findCategoryById(placeStateValue.detailedCategoryId)
    LaunchedEffect(categories) {
        syncCategories(placeState, categories)
    }

    val aboutAction = remember(navController) {
        AboutActionHandler(navController, 2)
    }

    PlaceScreen(placeState, aboutAction)

    // At most one overlay shows: the category editor wins when both flags are set, otherwise the
    // address form appears.
    if (placeStateValue.showCategoryForm || placeStateValue.showAddressForm) {
        // Handler with destination 0, which only turns the category form flag off when invoked.
        val addressForm = remember(placeState) { CategorySelectHandler(placeState, 0) }
        val specificBlock = rememberAddressState(addressForm, placeState.categoryState)

        if (placeStateValue.showCategoryForm) {
                CategoryEditorDialog(
                    placeStateValue.selectedCategory,
                    specificBlock,
                    onDismiss = remember(placeState) {
                        StateAction(placeState, 2)
                    }
                )
        } else {
                val selectedAddress = placeStateValue.selectedAddress
                val sitePool = rememberSiteState(selectedAddress?.site)
                val addressFormDetails = H(
                    specificBlock,
                    sitePool,
                    placeState.authState,
                    remember(placeState) {
                        // Destination 1 turns the address form flag off when called with an
                        // Address.
                        CategorySelectHandler(placeState, 1)
                    }
                )

                AddressFormContent(
                    journeyState,
                    addressFormDetails,
                    onBack = remember(placeState) { StateAction(placeState, 3) } as () -> Unit,
                    placeStateValue.categories,
                    currentCategory?.name.orEmpty(),
                    selectedAddress == null
                )
        }
    }
}

@Composable
fun PlaceScreen(
    placeState: PlaceState,
    onBack: () -> Unit
) {
    val placeStateValue = placeState.getState()
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { 2 }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val requestDialogState = placeState.requestDialogState
    // The sheet's options live here; PlaceContent receives the setter, so it decides what the
    // sheet lists.
    val (options, setOptions) = remember { mutableStateOf(emptyList<MenuBottomOption>()) }
    val currentCategory = placeState.categoryState.categoriesViewModel.findCategoryById(placeState.getState().detailedCategoryId)

    RequestConfirmationDialog(requestDialogState)

    BottomSheetLayout(
        {
            // Tapping an option launches showSheetOption, which hides the sheet before running the
            // option's action.
            PlaceSheetOptions(options) { option ->
                scope.launch { showSheetOption(sheetState, option) }
            }
        },
        sheetState
    ) {
        // The three hide callbacks differ only in which helper they call; each one launches in
        // scope so the suspending hide does not block composition.
        PlaceContent(
            currentCategory,
            placeState,
            setOptions,
            pagerState,
            placeStateValue,
            onBack,
            onSheetRequest = { scope.launch { hideSheet(sheetState) } },
            onCategorySheetRequest = { scope.launch { hideSheetFromCategory(sheetState) } },
            onAddressSheetRequest = { scope.launch { hideSheetFromAddress(sheetState) } },
            scope = scope,
            sheetState = sheetState,
        )
    }
}
