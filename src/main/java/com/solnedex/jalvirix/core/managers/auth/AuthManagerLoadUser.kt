package com.solnedex.jalvirix.core.managers.auth

import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.AuthRequest
import com.solnedex.jalvirix.core.models.User
import config.ApiEndpointConfig

/**
 * Without a stored token the user is a guest; otherwise the user is fetched, and a failure sends
 * the activity to login.
 */
suspend fun AuthManager.loadUser(activity: BaseActivity, onLoadedUser: (User) -> Unit) {
    if (!ApiEndpointConfig.INSTANCE.isLoggedIn()) {
        onLoadedUser(User.newGuestInstance())
        return
    }
    AuthRequest.user(ResponseHandler<User>(onError = { loadUserError(activity, it) }) { user ->
        loadUserCallback(user, onLoadedUser, activity)
    })
}
