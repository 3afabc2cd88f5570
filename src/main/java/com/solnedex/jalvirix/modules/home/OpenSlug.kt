/*
 * Returns to the /main route if it is on the back stack, then searches for the slug.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

suspend fun openSlug(homeState: JourneyState, mainState: MainState, slug: String) {
    val navController = homeState.navController
    // Pops routes from the top until /main is popped and made current: [/main, /a, /b] ends empty
    // with /main current; without /main nothing is popped.
    if (navController.backStack.contains("/main")) {
        while (navController.backStack.isNotEmpty()) {
            val stackRoute = navController.backStack.removeAt(navController.backStack.lastIndex)
            if (stackRoute == "/main") {
                navController.currentRoute = stackRoute
                break
            }
        }
    }
    mainState.searchFromSlug(slug)
}
