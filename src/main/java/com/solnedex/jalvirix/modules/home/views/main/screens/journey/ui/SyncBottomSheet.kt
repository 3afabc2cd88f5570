package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.modules.home.states.BottomSheetController

internal suspend fun syncBottomSheet(
    searchViewModel: SearchViewModel,
    bottomSheetState: BottomSheetController
) = when {
    // A ready search leaves the sheet as is; otherwise the sheet flips between expanded and
    // collapsed.
    searchViewModel.isReady() -> {
    }
    bottomSheetState.isExpanded() -> bottomSheetState.collapseIfExpanded()
    !bottomSheetState.isExpanded() -> bottomSheetState.expand()
    else -> Unit
}
