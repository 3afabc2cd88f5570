/*
 * Signs a user in with a Google ID token from the Credential Manager, keeps the raw token under
 * the SOCIAL_TOKEN preference key, and builds the profile from that token. signIn hands a
 * SocialCallbackRouter to authenticate, which stores the token and then calls loadProfile.
 * loadProfile runs the private extension at the bottom, which reads the token back from
 * preferences and decodes it. signOut drops the stored token and clears the Credential Manager
 * state.
 */
package com.solnedex.jalvirix.core.managers.auth.social

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.solnedex.jalvirix.core.managers.auth.SignOutCallback
import config.ApiEndpointConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Manager for Google Authentication
 */
class GoogleSocialAuthAuthManager(activity: Activity) : SocialAuthManager(activity) {

    val credentialManager = CredentialManager.create(activity)

    override suspend fun signIn() {
        // The router is the profile callback, and it hears nothing unless authenticate stores a
        // token.
        authenticate(SocialCallbackRouter(this, 1))
    }

    override suspend fun signOut(callback: SignOutCallback?) {
        // commit writes synchronously, so the token is gone before credential state is cleared and
        // the callback runs.
        ApiEndpointConfig.INSTANCE.editor.putString("SOCIAL_TOKEN", null).commit()
        credentialManager.clearCredentialState(ClearCredentialStateRequest())
        callback?.onSignedOut()
    }

    override suspend fun loadProfile(profile: SocialAuthManager.OnUpdateLastProfileCallback?) {
        // Preferences are read on the IO dispatcher, and a null callback makes this a no-op.
        withContext(Dispatchers.IO) {
            profile?.onUpdateLastProfile(this@GoogleSocialAuthAuthManager)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity result will handle by Credentials manager, see method "authenticate"
    }

    suspend fun authenticate(callback: SocialAuthManager.OnUpdateLastProfileCallback) {
        try {
            val getGoogleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder().setServerClientId("YOUR_SERVER_CLIENT_ID").build()
            val request: GetCredentialRequest = GetCredentialRequest(listOf(getGoogleIdOption))

            // Suspends while the account picker shows over the activity; cancellation or failure
            // throws into the catch below.
            val result = credentialManager.getCredential(activity, request)
            val credential = result.credential

            //Check if credential is of type Google ID
            if (credential is CustomCredential && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                //Create Google ID Token
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                val token = googleIdTokenCredential.idToken
                // Committed before loadProfile because the profile is decoded from the stored
                // token, not from this local value.
                ApiEndpointConfig.INSTANCE.editor.putString("SOCIAL_TOKEN", token).commit()
                loadProfile(callback)
            }
        } catch (e: Exception) {
            // Errors are only printed, so the callback gets no call on failure, nor when a
            // non-Google credential comes back.
            e.printStackTrace()
        }
    }
}

/**
 * The stored Google ID token is a JWT whose payload carries the profile; Google gives no
 * birthday. Without a stored token the callback gets onError.
 */
private fun SocialAuthManager.OnUpdateLastProfileCallback.onUpdateLastProfile(manager: SocialAuthManager) {
    val prefs = manager.activity.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE)
    val token = prefs.getString("SOCIAL_TOKEN", null) ?: return onError()
    // Takes the second dot-separated JWT segment and decodes it as URL-safe Base64, so a token
    // without a dot throws here.
    val payload = JSONObject(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP)))
    // optString gives an empty string for any missing claim.
    onProfileUpdated(payload.optString("sub"), payload.optString("name"), payload.optString("email"), "", payload.optString("picture"))
}
