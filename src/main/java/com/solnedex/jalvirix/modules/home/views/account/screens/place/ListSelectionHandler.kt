package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.Z0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListSelectionHandler(
    val onListChanged: (List<MenuBottomOption>) -> Unit,
    val scope: CoroutineScope,
    val snackbarState: Z0_2,
    val kind: Int
) : (List<MenuBottomOption>) -> Unit {
    override fun invoke(places: List<MenuBottomOption>) {
        // Both kinds pass the list on first and differ only in which notice is launched; any kind
        // but 0 sends the place menu one.
        when (kind) {
            0 -> {
                onListChanged(places)
                scope.launch {
                    notifyListChanged(snackbarState)
                }
            }
            else -> {
                onListChanged(places)
                scope.launch {
                    notifyPlaceMenuAction(snackbarState)
                }
            }
        }
    }
}
