/*
 * Builds an edit and a delete menu option for a tapped category, hands them to onActions, then
 * launches notifyCategoryMenuAction with the sheet state on the given scope. Both options carry
 * the same categoryState and category and differ only in the integer passed to
 * PlaceCategoryAction.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.states.PlaceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategoryMenuHandler(
    val onActions: (List<MenuBottomOption>) -> Unit,
    val categoryState: PlaceState,
    val scope: CoroutineScope,
    val snackbarState: ModalBottomSheetState
) : (Category) -> Unit {
    override fun invoke(category: Category) {
        val actions = listOf(
            MenuBottomOption(R.drawable.ic_edit, "Editar", PlaceCategoryAction(categoryState, category, 0)),
            MenuBottomOption(R.drawable.trash, "Eliminar", PlaceCategoryAction(categoryState, category, 1))
        )
        // The options are handed over before the coroutine is even launched.
        onActions(actions)
        scope.launch {
            notifyCategoryMenuAction(snackbarState)
        }
    }
}
