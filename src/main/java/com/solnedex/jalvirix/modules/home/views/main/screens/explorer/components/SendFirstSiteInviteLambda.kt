/*
 * Holds a MainState and a list of sites and, when invoked from a coroutine, sends an invite for
 * the first site only.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

internal class SendFirstSiteInviteLambda {
    private val shareableSites: List<Site>
    private val mainState: MainState

    constructor(
        mainState: MainState,
        shareableSites: List<Site>
    ) {
        this.mainState = mainState
        this.shareableSites = shareableSites
    }

    suspend operator fun invoke(): kotlin.Unit {
        // An empty list makes get(0) throw IndexOutOfBoundsException, so callers need at least one
        // site.
        mainState.sendInvite(shareableSites.get(0))
    }
}
