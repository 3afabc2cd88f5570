package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.onSubscriptionLoaded
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.states.JourneyState

internal object HomeActivityHandlers {
    /**
     * The user loaded after the subscription (startHome's loadUser callback): both are kept in the
     * session, the boot ad runs
     * first, then HomeStartupAction's completion clears a guest's endpoint config and marks the
     * session ready, so readiness waits for the ad step.
     */
    fun handleSubscription(
        authState: AuthState,
        user: User,
        homeActivity: HomeActivity,
        subscription: Subscription,
        state: JourneyState,
    ) {
        authState.updateUser(user)
        authState.onSubscriptionLoaded(subscription)
        val ads = homeActivity.authSession.sessionState.ads.value
        state.showBootAd(user, subscription.plan, ads) { HomeStartupAction(1, user, homeActivity).invoke() }
    }
}
