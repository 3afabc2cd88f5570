/*
 * Handles a tapped sheet menu option inside one suspending call, closing the sheet before acting.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showSheetOption(sheetState: ModalBottomSheetState, option: MenuBottomOption) {
    sheetState.hide()
    // option.onAction runs only after sheetState.hide() returns.
    option.onAction()
}
