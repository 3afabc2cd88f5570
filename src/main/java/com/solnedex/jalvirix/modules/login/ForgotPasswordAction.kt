/*
 * Runs one of two no-argument actions, chosen by variant, and casts its two untyped arguments to
 * the types that branch needs. Variant 0 reads the email field from the form, marks the state as
 * sending and enqueues the forgot request. Any other variant shows a short toast and passes false
 * to a callback.
 */
package com.solnedex.jalvirix.modules.login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.form.FormState
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileCallback
import com.solnedex.jalvirix.modules.login.states.SentCodeState

class ForgotPasswordAction(val variant: Int, val first: Any, val second: Any) : () -> Unit {
    override fun invoke() {
                when (variant) {
                    0 -> {
                        // If the argument type does not match the chosen variant, this cast throws
                        // a ClassCastException before any request is made.
                        val state = first as SentCodeState
                        @Suppress("UNCHECKED_CAST")
                        val formStateHolder = second as MutableState<FormState>
                        val formState: FormState = formStateHolder.value
                        // component2 of a MutableState is its setter function. It is handed to
                        // ProfileCallback along with the current form value.
                        val setFormState = formStateHolder.component2()
                        val email = formState.getInputValue("email")

                        // copy replaces only processingText and keeps the rest of the current
                        // state value.
                        state.state.value = state.state.value.copy(processingText = "Enviando enlace...")

                        // @formatter:off
                        RequestBodies.enqueueWithCallback(
                            org.slf4j.helpers.f_2.m().forgot(email),
                            ProfileCallback(state, setFormState, formState, 2)
                        )
                        // @formatter:on
                    }
                    else -> {
                        val context = first as Context
                        @Suppress("UNCHECKED_CAST")
                        val onDone = second as (Boolean) -> Unit
                        // The message is a string resource looked up on the given context by its
                        // id.
                        Toast.makeText(context, context.getString(2131820699), Toast.LENGTH_SHORT).show()
                        // Closes the dialog (the caller's flag) once the toast is shown.
                        onDone(false)
                    }
                }
            }
}
