package com.solnedex.jalvirix.core.managers.auth.social

import android.app.Activity
import android.content.Intent
import com.solnedex.jalvirix.core.managers.auth.SignOutCallback

/**
 * A social sign-in provider. The provider's profile is handed on as id, name, email, birthday and
 * photo, in that order.
 */
abstract class SocialAuthManager(val activity: Activity) {

    @JvmField
    var signedInHandler: OnSignedInListener? = null

    abstract suspend fun signIn()

    abstract suspend fun signOut(callback: SignOutCallback?)

    abstract suspend fun loadProfile(profile: OnUpdateLastProfileCallback?)

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    interface OnSignedInListener {
        fun onSignedIn(id: String, name: String, email: String, birthday: String, photo: String)
    }

    interface OnSignOutCallback {
        fun onSignedOut()
    }

    interface OnUpdateLastProfileCallback {
        fun onError()
        fun onProfileUpdated(id: String, name: String, email: String, birthday: String, photo: String)
    }
}
