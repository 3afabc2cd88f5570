/*
 * Forwards a list of menu options to onListChanged and then launches notifyCategoryMenuAction with
 * the sheet state on the given scope.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListSelectionHandler(
    val onListChanged: (List<MenuBottomOption>) -> Unit,
    val scope: CoroutineScope,
    val snackbarState: ModalBottomSheetState,
    val kind: Int
) : (List<MenuBottomOption>) -> Unit {
    override fun invoke(places: List<MenuBottomOption>) {
        // Both kinds pass the list on first and then open the menu sheet.
        when (kind) {
            0 -> {
                onListChanged(places)
                // launch returns at once, so invoke does not wait for the coroutine to finish.
                scope.launch {
                    notifyCategoryMenuAction(snackbarState)
                }
            }
            else -> {
                onListChanged(places)
                scope.launch {
                    notifyCategoryMenuAction(snackbarState)
                }
            }
        }
    }
}
