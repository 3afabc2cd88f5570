package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.component1
import androidx.compose.runtime.component2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.draganddrop.a_2
import androidx.compose.foundation.pager.G_2
import androidx.compose.material.X0_2
import app.alarm.AddressListRecomposer
import app.home.screen.StateAction
import app.places.compose.CategoryDialog
import dispatch.LabelComposable
import forms.rememberPlaceFormState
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

/**
 * Hosts the place screen. When a form flag in the place state is set, it also shows either the
 * category dialog or the address form on top.
 */
@Composable
fun PlaceContainer(
    journeyState: JourneyState,
    navController: NavController,
    categoryState: CategoryState,
    authState: AuthState
) {
    // Rebuilt only when authState or journeyState changes.
    val onJourneySearch = remember(authState, journeyState) { PlaceActionHandler(1, authState, journeyState) }
    // Built on every recomposition, but only the first instance reaches placeState because that
    // remember has no keys.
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
    val requestDialogState = AddressListRecomposer.rememberRequestDialogState()
    // Created once, so later categoryState or authState arguments are not passed into it.
    val placeState = remember { PlaceState(placeData, requestDialogState, categoryState, authState, onJourneySearch) }

    val categories by categoryState.categoriesViewModel.categoriesLiveData.observeAsState(emptyList())
    val placeStateValue = placeState.getState()
    val currentCategory = placeState.categoryState.categoriesViewModel.findCategory(placeStateValue.detailedCategoryId)
    // Reruns each time the observed list changes and copies it into the place state. The first run
    // sees the empty initial list.
    LaunchedEffect(categories) {
        syncCategories(placeState, categories)
    }

    val aboutAction = remember(navController) {
        AboutActionHandler(navController = navController, destination = 2)
    }

    PlaceScreen(placeState, aboutAction)

    if (placeStateValue.showCategoryForm || placeStateValue.showAddressForm) {
        // Destination 0: the argument must be a Category, and the call closes the category form.
        val addressForm = remember(placeState) { CategorySelectHandler(placeState, 0) }
        val specificBlock = rememberPlaceFormState(addressForm, placeState.categoryState)

        // If both flags are set, only the category dialog is shown.
        if (placeStateValue.showCategoryForm) {
                CategoryDialog.show(
                    placeStateValue.selectedCategory,
                    specificBlock,
                    onDismiss = remember(placeState) {
                        StateAction(placeState, 2)
                    }
                )
        } else {
                val selectedAddress = placeStateValue.selectedAddress
                val sitePool = LabelComposable.rememberSiteState(selectedAddress?.site)
                val addressFormDetails = a_2.H(
                    specificBlock,
                    sitePool,
                    placeState.authState,
                    remember(placeState) {
                        // Destination 1: the argument must be an Address, and the call closes the
                        // address form.
                        CategorySelectHandler(placeState, 1)
                    }
                )

                // Gets an empty category name when no category matches detailedCategoryId.
                AddressFormContent(
                    journeyState,
                    addressFormDetails,
                    onSave = remember(placeState) { StateAction(placeState, 3) },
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
    val pagerState = G_2.b { 2 }
    val sheetState = X0_2.b(ModalBottomSheetValue.Hidden)
    val requestDialogState = placeState.requestDialogState
    // PlaceContent fills this through setOptions, and the bottom sheet content reads it.
    val (options, setOptions) = remember { mutableStateOf(emptyList<MenuBottomOption>()) }
    val currentCategory = placeState.categoryState.categoriesViewModel.findCategory(placeState.getState().detailedCategoryId)

    RequestConfirmationDialog(requestDialogState)

    BottomSheetLayout(
        {
            // Launched in the composition's scope, so the work is cancelled if PlaceScreen leaves
            // composition.
            PlaceSheetOptions(options) { option ->
                scope.launch { showSheetOption(sheetState, option) }
            }
        },
        sheetState
    ) {
        PlaceContent(
            currentCategory,
            placeState,
            setOptions,
            pagerState,
            placeStateValue,
            onBack,
            onSheetRequest = { scope.launch { hideSheet(sheetState) } },
            onCategorySheetRequest = { scope.launch { hideSheetFromCategory(sheetState) } },
            onAddressSheetRequest = { scope.launch { hideSheetFromAddress(sheetState) } }
        )
    }
}
