package com.solnedex.jalvirix.modules.home.components.navigation

import androidx.compose.runtime.Composable

class NavigationRegistry {
    /**
     * Route to screen; registering a route again keeps only the last composable.
     */
    val entries = mutableMapOf<String, @Composable () -> Unit>()
}
