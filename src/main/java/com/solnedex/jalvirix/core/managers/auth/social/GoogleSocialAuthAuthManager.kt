package com.solnedex.jalvirix.core.managers.auth.social

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.b_2
import androidx.credentials.f_2
import androidx.credentials.k_2
import androidx.credentials.l_2
import com.solnedex.jalvirix.core.managers.auth.LastProfileUpdater
import com.solnedex.jalvirix.core.managers.auth.SignOutCallback
import config.ApiEndpointConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manager for Google Authentication
 */
class GoogleSocialAuthAuthManager(activity: Activity) : b_2(activity) {

    val credentialManager = f_2(activity)

    override suspend fun i() {
        authenticate(SocialCallbackRouter(this, 1))
    }

    override suspend fun signOut(callback: SignOutCallback?) {
        // Putting null removes the key. commit() writes synchronously, so the token is gone before
        // the credential call below runs.
        ApiEndpointConfig.INSTANCE.editor.putString("SOCIAL_TOKEN", null).commit()
        credentialManager.b(androidx.credentials.a_2())
        // A null callback means sign-out finishes without notifying anyone.
        callback?.onSignedOut()
    }

    override suspend fun loadProfile(profile: LastProfileUpdater?) {
        // Runs the profile update on the IO dispatcher. A null profile makes this a no-op.
        withContext(Dispatchers.IO) {
            profile?.onUpdateLastProfile(this@GoogleSocialAuthAuthManager)
        }
    }

    override fun g(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity result will handle by Credentials manager, see method "authenticate"
    }

    suspend fun authenticate(callback: SocialAuthManager.OnUpdateLastProfileCallback) {
        try {
            val getGoogleIdOption: d3.a_2 = d3.a_2()
            val request: l_2 = l_2(listOf(getGoogleIdOption))

            val result = credentialManager.c(b as Activity, request)
            val credential = result.a

            //Check if credential is of type Google ID
            if (credential is k_2 && credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                //Create Google ID Token
                val googleIdTokenCredential = W2.f_2.k(credential.b)

                val token = googleIdTokenCredential.c
                // commit() so the token is already stored before loadProfile runs.
                ApiEndpointConfig.INSTANCE.editor.putString("SOCIAL_TOKEN", token).commit()
                // Reached only for the matching credential type. Any other credential is ignored
                // and the callback is not called.
                loadProfile(callback)
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so callers get no error signal.
            e.printStackTrace()
        }
    }
}
