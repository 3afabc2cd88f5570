/*
 * Suspending hide of the modal bottom sheet, used as PlaceScreen's category sheet request.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheetFromCategory(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
