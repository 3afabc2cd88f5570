package com.solnedex.jalvirix.core.managers.auth

import com.solnedex.jalvirix.core.managers.auth.social.SocialAuthManager
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.models.api.ApiStatus
import com.solnedex.jalvirix.shared.auth.AuthRepository
import retrofit2.Call

/**
 * Authentication of one activity: the backend's auth calls, the social provider in use and the
 * calls still pending when the activity goes away.
 */
class AuthManager(private val onSignedOut: () -> Unit = {}) {
    internal val sharedAuth = AuthRepository()

    // Set by signInWith or, for a returning social user, by loadUserCallback.
    var authProvider: SocialAuthManager? = null

    var checkAppVersionCall: Call<ApiStatus>? = null

    @JvmField
    var pendingCall: Call<User>? = null

    /**
     * Signs out of the social provider, if any, before onLoggedOut and then onSignedOut run. token
     * is the push token of this install.
     */
    suspend fun logOut(token: String, onLoggedOut: () -> Unit) {
        val provider = authProvider
        val done = { onLoggedOut(); onSignedOut() }
        if (provider != null) {
            provider.signOut(SignOutCallback(done))
        } else {
            done()
        }
    }
}
