/*
 * Holds the register page's loading flag as RegisterData in formState and sends the registration
 * through authManager.sharedAuth. A successful result hands its token to onRegisteredApiToken. An
 * error result is merged into the caller's form.
 */
package com.solnedex.jalvirix.modules.register

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ApiToken
import com.solnedex.jalvirix.shared.api.ErrorResult
import app.form.FormState

class RegisterState(data: RegisterData, val authManager: AuthManager, val onRegisteredApiToken: (ApiToken) -> Any?) {
	
	val formState = mutableStateOf(data)
	
	// Sends the form fields to the server; the loading flag is set while the request runs.
	suspend fun register(formInput: MutableState<FormState>, gender: Int) {
		// component1 is the form value at call time and component2 is its setter, so the fields
		// sent are those present when register starts.
		var form = formInput.component1()
		var reply: (FormState) -> Unit = formInput.component2()
		val name = form.getInputValue("name").let {"name" to it}
		val email = form.getInputValue("email").let {"email" to it}
		val password = form.getInputValue("password").let {"password" to it}
		val passwordConfirmation = form.getInputValue("password_confirmation").let {"password_confirmation" to it}
		val birthday = form.getInputValue("birthday").let {"birthday" to it}
		// Only gender 0 becomes "M"; for example 1 becomes "F", as does any other value.
		val genderChar = if (gender == 0) "M" else "F"
		val genderPair = "gender" to genderChar
		val params = mapOf(name, email, password, passwordConfirmation, birthday, genderPair)

		formState.value = RegisterData(true)

		val apiResult = authManager.sharedAuth.register(params)

		if (apiResult is ApiSuccess) {
			// The success data is cast to ApiToken before being handed to the callback.
			val token = apiResult.data as ApiToken
			onRegisteredApiToken(token)
		}

		// Server-side validation errors are written back into the form.
		if (apiResult is ErrorResult) {
			var newForm = form.withErrors(apiResult.error);
			reply(newForm);
		}

		// The loading flag is cleared once both the success and the error branches have run.
		formState.value = RegisterData(false)
	}
}
