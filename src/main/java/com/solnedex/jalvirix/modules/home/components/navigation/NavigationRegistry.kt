package com.solnedex.jalvirix.modules.home.components.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

class NavigationRegistry {
    /**
     * Route to screen; registering a route again keeps only the last composable.
     */
    val entries = mutableMapOf<String, @Composable () -> Unit>()

    /**
     * Registers the screen drawn for route; the lambda is called with the host's composer.
     */
    fun registerRoute(route: String, content: ComposableLambda) {
        entries[route] = { content(androidx.compose.runtime.currentComposer, 0) }
    }
}
