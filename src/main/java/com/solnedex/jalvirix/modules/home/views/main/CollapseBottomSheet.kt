/*
 * Suspends while the controller runs collapseIfExpanded, for callers inside coroutines.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.modules.home.states.BottomSheetController

suspend fun collapseBottomSheet(bottomSheetState: BottomSheetController) {
    bottomSheetState.collapseIfExpanded()
}
