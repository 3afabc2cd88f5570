/*
 * Responds to a user-load error by sending the activity to the login screen.
 */
package com.solnedex.jalvirix.core.managers.auth

import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.core.models.api.ApiError

fun AuthManager.loadUserError(activity: BaseActivity, apiError: ApiError) {
    activity.navigateToLogin()
}
