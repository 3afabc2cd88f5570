/*
 * Runs one login attempt from form input: it reads email and password from the form, sets uiState
 * to loading, calls the shared auth login, then either hands the token to onAuthenticated or
 * writes the error into the form through its setter.
 */
package com.solnedex.jalvirix.modules.login.states

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.modules.login.LoginData
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ApiToken
import com.solnedex.jalvirix.shared.api.ErrorResult
import app.form.FormState

class LoginController(
    loginData: LoginData,
    val authManager: AuthManager,
    val onAuthenticated: (ApiToken) -> Unit
) {
    val uiState = mutableStateOf(loginData)

    suspend fun login(state: MutableState<FormState>) {
        // Current form and its setter, used to report errors back to the form
        val (form, setForm) = state
        val email = form.getInputValue("email")

        val password = form.getInputValue("password")

        uiState.value = LoginData(true)

        // This when has no else branch, so a result that is neither type does nothing and falls
        // through to clearing the loading flag.
        when(val result = authManager.sharedAuth.logIn(email, password)) {
            is ApiSuccess<ApiToken> -> {
                onAuthenticated(result.data)
            }
            is ErrorResult -> {
                setForm(form.withErrors(result.error))
            }
        }

        // Reached after either branch, so loading is cleared whether login succeeded or failed.
        uiState.value = LoginData(false)
    }
}
