/*
 * Starts the home screen by requesting the current subscription; on error the activity returns to
 * login. On success it creates any missing shared Places, directions and delegate instances and
 * marks the session authenticated. It then loads the stored user and passes it, with the
 * subscription, to the subscription handler on the UI thread, and loads mobility companies.
 */
package com.solnedex.jalvirix.modules.home

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.SubscriptionRequest
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.loadUser
import com.solnedex.jalvirix.modules.home.states.JourneyState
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
    // All setup below runs only inside the success callback, so a failed request initializes
    // nothing.
    SubscriptionRequest.current(ResponseHandler(
        onError = { homeActivity.onRequestError() }
    ) { subscription ->
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(activity, "YOUR_PLACES_API_KEY")
        }
        // Each null check makes a repeated startHome call keep the existing instance instead of
        // replacing it.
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
                HomeActivityHandlers.handleSubscription(authState, user, homeActivity, subscription, state)
            }
        }
        homeActivity.mobilityManager.loadCompanies()
    })
}
