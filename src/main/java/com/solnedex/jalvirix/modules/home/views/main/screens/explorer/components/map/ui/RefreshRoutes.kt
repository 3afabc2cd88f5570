/*
 * Suspends until the main state's route update returns, and adds no logic of its own.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

suspend fun refreshRoutes(
    mainState: MainState
) {
    mainState.updateRoutes()
}
