/*
 * Selects the journey tab at the given index, then collapses the home sheet if it is expanded.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder
import com.solnedex.jalvirix.modules.home.states.JourneyState

internal suspend fun HomeSheetCollapse(
    scope: JourneyState,
    it: Int,
    sheetState: HomeStateHolder
) {
    scope.selectTab(it)

    sheetState.homeSession.collapseIfExpanded()
}
