/*
 * Treats a failed subscription load as a logout by calling onLogOut.
 */
package com.solnedex.jalvirix.core.managers.auth

import com.solnedex.jalvirix.core.models.api.ApiError

fun AuthState.subscriptionLoadError(apiError: ApiError) {
    onLogOut()
}
