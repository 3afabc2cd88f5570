/*
 * Suspends while the main state runs updateRoutes.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

suspend fun refreshRoutes(state: MainState) {
    state.updateRoutes()
}
