package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState

/**
 * The menu's options were just handed over; the sheet opens to show them.
 */
internal suspend fun notifyCategoryMenuAction(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
