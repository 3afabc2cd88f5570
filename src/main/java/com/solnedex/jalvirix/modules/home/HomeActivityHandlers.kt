package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.states.JourneyState
import config.ApiEndpointConfig

internal object HomeActivityHandlers {
    /**
     * The user loaded after the subscription: the same steps as startHome's loadUser callback. The
     * boot ad runs first; the session is marked ready when it ends.
     */
    fun handleSubscription(
        authState: AuthState,
        user: User,
        homeActivity: HomeActivity,
        subscription: Subscription,
        state: JourneyState,
    ) {
        authState.updateUser(user)
        val ads = homeActivity.authSession.sessionState.ads.value
        state.showBootAd(user, subscription.plan, ads) {
            if (user.isGuest) {
                ApiEndpointConfig.INSTANCE.clear()
            }
            homeActivity.authSession.isReady.value = true
        }
    }
}
