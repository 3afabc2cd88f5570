/*
 * Hands a loaded user to the caller; a social user's profile is first loaded through a manager
 * chosen by the user's provider.
 */
package com.solnedex.jalvirix.core.managers.auth

import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.core.managers.auth.social.FacebookSocialAuthManager
import com.solnedex.jalvirix.core.managers.auth.social.GoogleSocialAuthAuthManager
import com.solnedex.jalvirix.core.models.User

suspend fun AuthManager.loadUserCallback(user: User, onLoadedUser: (User) -> Unit, activity: BaseActivity) {
    if (!user.isSocial) {
        onLoadedUser.invoke(user)
    } else {
        // Only "google" and "facebook" get a manager; any other provider sets authProvider to
        // null, so the safe call below does nothing and onLoadedUser is not invoked here.
        authProvider = when (user.provider) {
            "google" -> GoogleSocialAuthAuthManager(activity)
            "facebook" -> FacebookSocialAuthManager(activity)
            else -> null
        }
        authProvider?.loadProfile(LastProfileUpdater(this, onLoadedUser, user))
    }
}
