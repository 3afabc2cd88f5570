/*
 * Makes the given journey the current one in the main explorer state and changes nothing else.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

internal suspend fun JourneyMapSelect(
    mainState: MainState,
    j: Journey,
) {
    mainState.setCurrentJourney(j)
}
