/*
 * Holds the route graph, the current route as Compose state so hosts recompose on change, and a
 * stack of routes left behind that is pushed on each move forward and popped going back.
 */
package com.solnedex.jalvirix.modules.home.components.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class NavController {
    val backStack = mutableListOf<String>()

    val graph = NavigationRegistry()

    var currentRoute by mutableStateOf("/main")

    fun navigate(route: String) {
        backStack.add(currentRoute)

        currentRoute = route
    }

    fun navigateBack() {
        // On an empty stack the route stays as it is.
        if (backStack.isNotEmpty()) {
            currentRoute = backStack.removeAt(backStack.lastIndex)
        }
    }

    /**
     * Back to the main route, with nothing left to go back to.
     */
    fun clear() {
        backStack.clear()
        currentRoute = "/main"
    }
}
