/*
 * Shows details for the given line through the setter, then collapses the home sheet if it is
 * expanded.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder

internal suspend fun LineDetailCollapse(
    setDetailedLine: (Line?) -> Unit,
    line: Line,
    sheetState: HomeStateHolder
) {
    setDetailedLine(line)

    sheetState.homeSession.collapseIfExpanded()
}
