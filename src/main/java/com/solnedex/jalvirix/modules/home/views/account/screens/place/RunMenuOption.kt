package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState

/**
 * A chosen option of the bottom menu: the sheet is hidden first, then the option's action runs.
 */
internal suspend fun runMenuOption(sheetState: ModalBottomSheetState, option: MenuBottomOption) {
    sheetState.hide()
    option.onAction.invoke()
}

/**
 * The menu's options were just handed over; the sheet opens to show them.
 */
internal suspend fun notifyCategoryMenuAction(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
