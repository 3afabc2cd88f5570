/*
 * Lets non-suspending code set the target site: it starts the suspending selection in a new
 * coroutine on the given scope and returns at once.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchTargetSite(scope: CoroutineScope, mainState: MainState, site: Site) {
    scope.launch { selectTargetSite(mainState, site) }
}
