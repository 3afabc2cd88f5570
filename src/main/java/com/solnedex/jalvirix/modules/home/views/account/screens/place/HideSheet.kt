package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.Z0_2

/**
 * Callers launch this in a coroutine and do not wait for it.
 */
internal suspend fun hideSheet(sheetState: Z0_2) {
    sheetState.c()
}
