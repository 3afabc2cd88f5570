package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.Z0_2

internal suspend fun showSheetOption(sheetState: Z0_2, option: MenuBottomOption) {
    sheetState.b()
    // option.onAction runs only after sheetState.b() returns.
    option.onAction()
}
