/*
 * Awaits the API token, then logs out through authManager with a block that calls onLogOut.
 */
package com.solnedex.jalvirix.core.managers.auth

import kotlinx.coroutines.tasks.await
import config.ApiHeaderConfig

suspend fun AuthState.logout() {
    val token = ApiHeaderConfig.INSTANCE.getToken().await()
    authManager.logOut(token) {
        onLogOut()
    }
}
