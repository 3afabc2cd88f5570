/*
 * Suspending wrapper that runs RegisterState.register with the form state and gender captured when
 * it was built.
 */
package com.solnedex.jalvirix.modules.register

import androidx.compose.runtime.MutableState
import app.form.FormState

class RegisterScreenSubmitLambda(val state: RegisterState, val formState: MutableState<FormState>, val gender: Int)
{
	suspend fun invoke() {
		state.register(formState,gender)
	}
}
