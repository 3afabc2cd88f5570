package com.solnedex.jalvirix.core.managers.auth

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.models.User

/**
 * Session state of the signed-in screens: the current subscription, the searches counted against
 * its ads, and what runs when the user logs out.
 */
class AuthState(val authManager: AuthManager, private val onLoggedOut: () -> Unit) {
    val subscriptionState = mutableStateOf<Subscription?>(null)

    var loadAttempts = 0

    fun onLogOut() {
        onLoggedOut()
    }

    // Added by the account screens until the lead's user members land on main: the signed-in user.
    val userState = mutableStateOf(User(guest = true))
    val user get() = userState
}
