/*
 * Submits a password reset: reads the three fields, shows loading during the suspending
 * sharedAuth.reset call, passes the returned token to onRestored on success and writes returned
 * errors into the form.
 */
package com.solnedex.jalvirix.modules.reset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.form.FormState

import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ApiToken
import com.solnedex.jalvirix.shared.api.ErrorResult

class ResetState(val formState: MutableState<FormState>, private val authManager: AuthManager, private val onRestored: (ApiToken) -> Unit, private val token: String) {
    val loading = mutableStateOf(false)

    suspend fun reset() {
        // Splits the MutableState into the current form and its setter, which stores the form with
        // errors.
        val (form, onFailure) = formState
        val email = form.getInputValue("email")
        val pass = form.getInputValue("password")
        val confirm = form.getInputValue("password_confirmation")

        loading.value = true

        val res = authManager.sharedAuth.reset(token, email, pass, confirm)

        if (res is ApiSuccess) onRestored(res.data)
        if (res is ErrorResult) onFailure(form.withErrors(res.error))

        loading.value = false
    }
}
