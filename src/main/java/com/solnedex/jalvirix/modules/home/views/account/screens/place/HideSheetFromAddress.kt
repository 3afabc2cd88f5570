/*
 * Suspends until the modal bottom sheet is hidden; same body as hideSheet.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheetFromAddress(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
