/*
 * Turns four untyped captured values into a one-argument callback whose behavior depends on kind.
 * Kind 0 passes the argument, as a User, to the subscription handler. Any other kind treats the
 * argument as a Site picked during search, records it as a stop and moves the map camera to it.
 * Each cast throws ClassCastException if the captured values do not match the kind.
 */
package com.solnedex.jalvirix.modules.home

import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeCallback(
    private val owner: Any,
    private val source: Any,
    private val context: Any,
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 returns whatever handleSubscription returns, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 ->
            HomeActivityHandlers.handleSubscription(
                source as AuthState,
                p1 as User,
                owner as HomeActivity,
                context as Subscription,
                target as JourneyState,
            )

        else -> {
            val searchState = owner as SearchViewModel
            val mainState = source as MainState
            val scope = context as CoroutineScope
            val cameraState = target as MapCameraHelper
            val site = p1 as Site

            // The stop is set and the camera moved only while the search view model is not ready;
            // otherwise the pick is ignored.
            if (!searchState.isReady()) {
                mainState.session.searchQuery.setStop(
                    mainState.searchCount.intValue,
                    site
                )

                // SiteCameraMove suspends, so it runs in a launched coroutine and the callback
                // returns without waiting for the animation.
                scope.launch {
                    SiteCameraMove(cameraState, site)
                }
            }
            Unit
        }
    }
}
