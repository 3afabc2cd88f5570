package com.solnedex.jalvirix.modules.login

import androidx.compose.ui.platform.b_2
import com.solnedex.jalvirix.core.managers.auth.SignedInHandler
import com.solnedex.jalvirix.core.managers.auth.social.FacebookSocialAuthManager
import com.solnedex.jalvirix.core.managers.auth.social.GoogleSocialAuthManager

internal suspend fun LoginActivity.signInWith(provider: String) {
        var manager: b_2? = null
        // Any provider other than "google" or "facebook" stores null, replacing a previous
        // provider, and starts no sign-in.
        when (provider) {
            "google" -> manager = GoogleSocialAuthManager(this)
            "facebook" -> manager = FacebookSocialAuthManager(this)
        }

        authStorage.authProvider = manager
        manager?.c = SignedInHandler(authStorage, provider, this)
        manager?.i()
    }
