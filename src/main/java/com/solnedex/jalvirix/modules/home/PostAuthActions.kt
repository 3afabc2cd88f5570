/*
 * After sign-in, sends socially created users to the profile screen and starts the journey service
 * when transport was taken; both can happen.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.states.JourneyState

fun applyPostAuth(authUser: User, homeState: JourneyState, transportTaken: Boolean) {
    val needsProfile = authUser.wasSociallyCreated()
    if (needsProfile) homeState.navController.navigate("/profile")
    if (transportTaken) homeState.startJourneyService()
}
