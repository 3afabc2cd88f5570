package com.solnedex.jalvirix.core.managers.auth

import androidx.compose.runtime.mutableStateOf
import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.SubscriptionRequest
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.models.User

/**
 * Session state of the signed-in screens: the user (kept in the activity's AuthViewModel), the
 * search in progress, the current subscription, the searches counted against its ads, and what
 * runs when a guest asks to sign in or register and when the user logs out.
 */
class AuthState(
    val viewModel: AuthViewModel,
    val authManager: AuthManager,
    val searchQuery: SearchViewModel,
    private val onLogin: () -> Unit,
    private val onRegister: () -> Unit,
    private val onLoggedOut: () -> Unit,
) {
    val subscriptionState = mutableStateOf<Subscription?>(null)

    var loadAttempts = 0

    val userState get() = viewModel.userState

    val user get() = viewModel.userState

    fun updateUser(user: User) {
        userState.value = user
    }

    fun getSubscription() = subscriptionState.value

    suspend fun loadSubscription() {
        SubscriptionRequest.current(ResponseHandler({ subscriptionLoadError(it) }) { onSubscriptionLoaded(it) })
    }

    fun onLogin() = onLogin.invoke()

    fun register() = onRegister()

    fun onLogOut() {
        onLoggedOut()
    }

    // Added by the explorer (MainState, PlaceAutocompleteState): the loaded subscription, and the
    // next-result searches counted against its ads.
    fun subscription(): Subscription = subscriptionState.value!!

    var maxAttempts = 0
}
