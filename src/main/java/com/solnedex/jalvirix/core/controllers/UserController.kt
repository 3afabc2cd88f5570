/*
 * Logs the user out by awaiting the API token and handing it to AuthManager.logOut, together with
 * a block that resets search state and clears the home ad state.
 */
package com.solnedex.jalvirix.core.controllers

import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.modules.home.HomeActivityState
import kotlinx.coroutines.tasks.await
import config.ApiHeaderConfig
import app.journey.state.SearchViewModel

class UserController(
    private val authManager: AuthManager,
    private val searchViewModel: SearchViewModel,
    private val homeViewModel: HomeActivityState?
) {

    suspend fun logOut() {
        // await suspends until the token task finishes, so logOut has to run inside a coroutine.
        val token = ApiHeaderConfig.INSTANCE.getToken().await()
        authManager.logOut(token) {
            // Clean
            searchViewModel.reset()
            // clear states
            homeViewModel?.setAdState(null)
        }
    }
}
