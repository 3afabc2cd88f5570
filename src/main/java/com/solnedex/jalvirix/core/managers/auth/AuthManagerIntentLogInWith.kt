/*
 * Sends a social login request through sharedAuth and, if the result is an ApiSuccess, passes its
 * data to the activity when that activity implements OnSocialAuthManagerListener.
 */
package com.solnedex.jalvirix.core.managers.auth

import android.app.Activity
import com.solnedex.jalvirix.shared.api.ApiSuccess
import kotlinx.coroutines.coroutineScope

suspend fun AuthManager.intentLogInWith(
    provider: String,
    providerUserId: String,
    name: String,
    email: String,
    birthday: String,
    photo: String,
    activity: Activity
) {
    coroutineScope {
        val result = sharedAuth.socialLogin(
            provider = provider,
            providerUserId = providerUserId,
            name = name,
            email = email,
            birthday = birthday,
            photo = photo
        )
        if (result is ApiSuccess) {
            // Any result other than ApiSuccess, or an activity without the listener, ends here
            // with no callback at all.
            if (activity is OnSocialAuthManagerListener) {
                activity.onSocialAuthSuccess(result.data)
            }
        }
    }
}
