/*
 * Starts a social sign-in for the named provider. It stores the chosen manager and gives it a
 * signed-in handler before calling signIn.
 */
package com.solnedex.jalvirix.modules.login

import com.solnedex.jalvirix.core.managers.auth.SignedInHandler
import com.solnedex.jalvirix.core.managers.auth.social.FacebookSocialAuthManager
import com.solnedex.jalvirix.core.managers.auth.social.GoogleSocialAuthAuthManager
import com.solnedex.jalvirix.core.managers.auth.social.SocialAuthManager

internal suspend fun LoginActivity.signInWith(provider: String) {
        var manager: SocialAuthManager? = null
        // Only "google" and "facebook" pick a manager; any other name leaves it null.
        when (provider) {
            "google" -> manager = GoogleSocialAuthAuthManager(this)
            "facebook" -> manager = FacebookSocialAuthManager(this)
        }

        // This is stored even when null, which clears the previous provider. LoginActivity
        // forwards activity results to this field.
        authStorage.authProvider = manager
        manager?.signedInHandler = SignedInHandler(authStorage, provider, this)
        manager?.signIn()
    }
