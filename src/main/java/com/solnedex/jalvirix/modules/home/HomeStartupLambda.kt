package com.solnedex.jalvirix.modules.home

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.SubscriptionRequest
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.loadUser
import com.solnedex.jalvirix.modules.home.states.JourneyState
import config.ApiEndpointConfig
import app.delegate.TaggedDelegate
import app.directions.DirectionsFetcher
import places.PlacesManager
import app.share.JourneyRepository

internal suspend fun startHome(
    homeActivity: HomeActivity,
    activity: HomeActivity,
    context: Context,
    authState: AuthState,
    state: JourneyState
) {
    // All startup work sits in the subscription success callback; on failure only the activity's
    // error handler runs.
    SubscriptionRequest.current(ResponseHandler(
        onError = { homeActivity.onRequestError() }
    ) { subscription ->
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(activity, "YOUR_PLACES_API_KEY")
        }
        // Each shared instance is created only when absent, so a repeated startup reuses the
        // existing one.
        if (PlacesManager.instance == null) {
            PlacesManager.instance = PlacesManager(Places.createClient(activity))
        }

        if (DirectionsFetcher.instance == null) {
            DirectionsFetcher.instance = DirectionsFetcher()
        }
        if (TaggedDelegate.fallbackInstance == null) {
            TaggedDelegate.fallbackInstance = TaggedDelegate(JourneyRepository.getInstance(), 27)
        }
        homeActivity.authSession.sessionState.initAuthenticatedState()

        homeActivity.authStorage.loadUser(activity) { user ->
            homeActivity.runOnUiThread {
                authState.updateUser(user)
                val ads = homeActivity.authSession.sessionState.ads.value
                // Shows the boot ad when enabled and allowed by the plan, then marks the session ready
                state.showBootAd(user, subscription.plan, ads) {
                    // Guest users get the endpoint config cleared before the session is marked
                    // ready.
                    if (user.isGuest) {
                        ApiEndpointConfig.INSTANCE.clear()
                    }
                    // Set last, inside the boot-ad completion, so readiness waits for the ad step.
                    homeActivity.authSession.isReady.value = true
                }
            }
        }
        // Called right after loadUser is started, not from its callback.
        homeActivity.mobilityManager.loadCompanies()
    })
}
