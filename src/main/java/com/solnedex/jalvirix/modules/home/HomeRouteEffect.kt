/*
 * Closes the scaffold drawer in a launched coroutine and updates tracking for the new route.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.states.JourneyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun onRouteChanged(scope: CoroutineScope, state: JourneyState, currentRoute: String?) {
    scope.launch {
        state.scaffoldState.drawerState.close()
    }

    // Set without waiting for close to finish; a null route or any route other than exactly
    // "/main" gives false.
    state.isTracking.value = currentRoute == "/main"
}
