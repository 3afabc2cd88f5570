/*
 * Draws the "Mis Lugares" screen. PlaceContent chooses between one open category and the tab
 * pager, and the helpers below draw the tabs, the address cards and the bottom-sheet option list.
 * Option buttons on cards and categories never draw the sheet themselves: they hand a list of
 * MenuBottomOption, through handlers that also get the scope and sheet state, to setOptions or
 * onSelect, and PlaceSheetOptions later draws that list. PlaceData.selectable switches the cards
 * from editable to checkable, and each check goes back to the PlaceState.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.screen.AddressClickAction
import app.home.screen.CategoryTab
import app.home.screen.StateAction
import app.support.AddressCard
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.RightButtonOption
import com.solnedex.jalvirix.modules.home.states.PlaceData
import com.solnedex.jalvirix.modules.home.states.PlaceState
import kotlinx.coroutines.CoroutineScope

/**
 * Cuerpo de "Mis Lugares": con una categoría abierta muestra sus lugares; si no, la barra con
 * "agregar" y "seleccionar" sobre las pestañas de categorías y de todos los lugares.
 */
@Composable
internal fun PlaceContent(
    currentCategory: Category?,
    placeState: PlaceState,
    setOptions: (List<MenuBottomOption>) -> Unit,
    pagerState: PagerState,
    placeStateValue: PlaceData,
    onBack: () -> Unit,
    onSheetRequest: () -> Unit,
    onCategorySheetRequest: () -> Unit,
    onAddressSheetRequest: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    Column(Modifier.fillMaxSize()) {
        if (currentCategory != null) {
            // Back from an open category goes through StateAction kind 4 on placeState. The lambda
            // is remembered per placeState, so it keeps the same instance across recompositions.
            OptionsSection.renderOptions(currentCategory.name, onBack = remember(placeState) { StateAction(placeState, 4) } as () -> Unit)
            // Only the open category's own addresses are listed, unlike the all-places tab.
            placeAddressCards(currentCategory.addresses, placeState, setOptions, scope, sheetState)
        } else {
            // La página 0 agrega una categoría y la 1 un lugar; el segundo botón activa la selección.
            val options = listOf(
                RightButtonOption(2131165611) { PlacePagerAction(placeState, pagerState).invoke() },
                RightButtonOption(2131165396) { PlaceCategoryAction(placeState, placeStateValue, 2).invoke() },
            )
            // The bar receives selectable so it follows selection mode; onBack here is the
            // caller's, not the one that closes a category.
            OptionsSection.renderOptions("Mis Lugares", placeStateValue.selectable, onBack, options)
            // PlaceCategoryContent returns Column-scoped content, which is invoked on this
            // Column's scope.
            PlaceCategoryContent(pagerState, placeState, setOptions, scope, sheetState, placeStateValue)(this)
        }
    }
}

/** Opciones del menú inferior; cada una pasa a onSelect. */
@Composable
internal fun PlaceSheetOptions(options: List<MenuBottomOption>, onSelect: (MenuBottomOption) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // Options are drawn in list order; an empty list leaves an empty column.
        options.forEach { option ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(option.icon), null)
                Text(option.name, Modifier.padding(start = 16.dp))
            }
        }
    }
}

/** Pestaña de categorías: tocar una la abre, su botón de opciones muestra Editar y Eliminar. */
@Composable
internal fun categoryTabContent(
    categoryState: PlaceState,
    onSelect: (List<MenuBottomOption>) -> Unit,
    scope: CoroutineScope,
    snackbarState: ModalBottomSheetState
) {
    // Both handlers are remembered so CategoryTab gets stable instances. The menu handler is
    // rebuilt when the scope changes; the select handler is rebuilt only when categoryState
    // changes.
    CategoryTab(
        categoryState,
        remember(categoryState, scope) { CategoryMenuHandler(onSelect, categoryState, scope, snackbarState) },
        remember(categoryState) { CategorySelectHandler(categoryState, 3) }
    )
}

/** Pestaña de todos los lugares de todas las categorías. */
@Composable
internal fun allTabContent(
    placeState: PlaceData,
    categoryState: PlaceState,
    onSelect: (List<MenuBottomOption>) -> Unit,
    scope: CoroutineScope,
    snackbarState: ModalBottomSheetState
) {
    // Joins every category's addresses in category order; with no categories this falls through to
    // the empty-list message.
    placeAddressCards(placeState.categories.flatMap { it.addresses }, categoryState, onSelect, scope, snackbarState)
}

/**
 * Tocar un lugar lo vuelve destino; su botón de opciones muestra Editar y Eliminar; en modo
 * selección el interruptor lo marca para eliminar.
 */
@Composable
private fun placeAddressCards(
    addresses: List<Address>,
    state: PlaceState,
    onSelect: (List<MenuBottomOption>) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Selection mode is read from the state itself, so the tabs and the open category all agree on
    // it.
    val placeData = state.getState()
    Column(Modifier.padding(horizontal = 10.dp)) {
        if (addresses.isEmpty()) {
            Text(text = "No hay lugares creados.", modifier = Modifier.padding(10.dp))
        }
        // In selection mode a card shows its switch and no edit button. Switching it on marks the
        // address id for deletion; switching it off restores it. AddressClickAction kinds 0, 1 and
        // 2 back the tap, Editar and Eliminar.
        addresses.forEach { address ->
            AddressCard.render(
                address,
                selected = placeData.selectable,
                editable = !placeData.selectable,
                onSelect = { if (it) state.markDeleted(address.id) else state.restoreAddress(address.id) },
                onClick = AddressClickAction(state, address, 0),
                onDismiss = {
                    ListSelectionHandler(onSelect, scope, sheetState, 1)(listOf(
                        MenuBottomOption(R.drawable.ic_edit, "Editar", AddressClickAction(state, address, 1)),
                        MenuBottomOption(R.drawable.trash, "Eliminar", AddressClickAction(state, address, 2))
                    ))
                }
            )
        }
    }
}
