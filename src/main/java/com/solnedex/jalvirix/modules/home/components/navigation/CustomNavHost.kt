/*
 * Draws only the screen registered for the controller's current route; a launched effect fills the
 * graph from the builder, then opens "/main".
 */
package com.solnedex.jalvirix.modules.home.components.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun CustomNavHost(
    navController: NavController,
    builder: NavigationRegistry.() -> Unit
) {
    // This reads Compose state, so every navigation recomposes this host.
    val currentRoute = navController.currentRoute

    LaunchedEffect(true) { // Only building the navigation map on the first composition
        navController.graph.builder()
        navController.navigate("/main")
    }

    for ((route, composable) in navController.graph.entries) {
        if (route == currentRoute) {
            composable()
        }
    }
}
