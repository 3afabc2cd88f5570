/*
 * Callback an activity implements to receive the token from a successful social login.
 */
package com.solnedex.jalvirix.core.managers.auth

import com.solnedex.jalvirix.shared.api.ApiToken

interface OnSocialAuthManagerListener {
    fun onSocialAuthSuccess(apiToken: ApiToken?)
}
