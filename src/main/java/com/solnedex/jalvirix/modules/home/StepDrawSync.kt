package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState

/**
 * Shows a single step's route on the map instead of the detailed journey panel.
 */
internal suspend fun StepDrawSync(
    detailedJourneyState: BottomSheetVisibilityState,
    mapState: JourneyMapState,
    move: Step
) {
    // Hides the detailed journey panel, then frames the step (drawn with its journey) on the map.
    detailedJourneyState.visibleState.targetState = false
    // The route runs from the step's start to its end.
    mapState.fitCoords(move.start, move.end)
}
