/*
 * Serves as a plain (Journey) -> Unit callback. Each call launches a coroutine in scope that
 * advances the result, sets the journey as current, and then collapses the bottom sheet, in that
 * order.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.states.BottomSheetController
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JourneySelectHandler(
    val scope: CoroutineScope,
    val explorerState: MainState,
    val bottomSheetState: BottomSheetController

) : (Journey) -> Unit {
    override fun invoke(journey: Journey) {
        scope.launch {
            explorerState.onNextResult()
            explorerState.setCurrentJourney(journey)
            bottomSheetState.collapseIfExpanded()
        }
    }
}
