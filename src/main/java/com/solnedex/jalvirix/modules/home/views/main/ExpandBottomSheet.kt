/*
 * Animates the home sheet to Expanded only when it is not already expanded, so an open sheet is
 * not animated again.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.modules.home.states.CustomBottomSheetScaffold
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder

suspend fun expandBottomSheet(sheetState: HomeStateHolder) {
    if (!sheetState.homeSession.isExpanded())
        sheetState.homeSession.swipeableState.animateTo(
            CustomBottomSheetScaffold.Expanded
        )
}
