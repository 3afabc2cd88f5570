package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.Z0_2

/**
 * Same body as hideSheet; called for category sheet requests.
 */
internal suspend fun hideSheetFromCategory(sheetState: Z0_2) {
    sheetState.c()
}
