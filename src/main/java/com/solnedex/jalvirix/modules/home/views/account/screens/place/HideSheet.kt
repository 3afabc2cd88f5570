/*
 * Suspends until the given modal bottom sheet is hidden.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
