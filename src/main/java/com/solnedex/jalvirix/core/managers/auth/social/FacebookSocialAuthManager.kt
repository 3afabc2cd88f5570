/*
 * Signs in with Facebook's LoginManager and hands the Graph profile on as five strings. signIn
 * registers a callback on callbackManager and then starts the login. The login result only arrives
 * once the activity forwards onActivityResult to callbackManager. After that, requestProfile asks
 * for the "me" profile and passes its values, or an error, to the callback. loadProfile reuses the
 * current access token for a user who is already signed in.
 */
package com.solnedex.jalvirix.core.managers.auth.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.solnedex.jalvirix.core.managers.auth.SignOutCallback

/**
 * Manager for Facebook Authentication. The login result comes back through onActivityResult.
 */
class FacebookSocialAuthManager(activity: Activity) : SocialAuthManager(activity) {

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override suspend fun signIn() {
        try {
            // The router receives the profile or the error that this sign-in ends with.
            val router = SocialCallbackRouter(this, 0)
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) = requestProfile(result.accessToken, router)
                // A cancelled login calls nothing back.
                override fun onCancel() {}
                override fun onError(error: FacebookException) = router.onError()
            })
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email", "user_birthday"))
        } catch (e: Exception) {
            // Exceptions are only printed, as for Google.
            e.printStackTrace()
        }
    }

    override suspend fun signOut(callback: SignOutCallback?) {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when logOut threw, so the caller's sign-out always goes on.
        callback?.onSignedOut()
    }

    override suspend fun loadProfile(profile: OnUpdateLastProfileCallback?) {
        if (profile == null) return
        // A failed lookup counts as a missing token, so both cases end in onError.
        val token = try { AccessToken.getCurrentAccessToken() } catch (e: Exception) { null }
        if (token == null) profile.onError() else requestProfile(token, profile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // The Graph "me" request answers id, name, email, birthday (MM/dd/yyyy) and picture.
    private fun requestProfile(token: AccessToken, callback: OnUpdateLastProfileCallback) {
        val request = GraphRequest.newMeRequest(token) { user, _ ->
            if (user == null) {
                callback.onError()
            } else {
                // Missing picture data gives an empty photo URL instead of null.
                val photo = user.optJSONObject("picture")?.optJSONObject("data")?.optString("url") ?: ""
                callback.onProfileUpdated(user.optString("id"), user.optString("name"), user.optString("email"), user.optString("birthday"), photo)
            }
        }
        // Without this list the Graph API answers only its default fields, so email, birthday and
        // picture would be absent.
        request.parameters = Bundle().apply { putString("fields", "id,name,email,birthday,picture") }
        request.executeAsync()
    }
}
