/*
 * Serves as a click callback that either submits the suggestion form or navigates back, chosen by
 * a kind code. On submit it reads SuggestionState and refuses to send while an image is expected
 * but none is chosen. Otherwise it asks for confirmation through the request dialog, then sends
 * the form fields, the line and the file through the media requests holder. On success the
 * response handler clears the attachment and the message. On error it merges server errors into
 * the form, and in both cases it closes the dialog.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import android.widget.Toast

import app.form.FormField
import app.form.FormState

import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.RequestHolders
import com.solnedex.jalvirix.modules.home.components.navigation.NavController

/**
 * owner is cast on use, so it must be a SuggestionState when kind is 0 and a NavController
 * otherwise, or the cast throws.
 */
class SuggestionClickAction(
    private val owner: Any,
    private val kind: Int,
) : () -> Unit {
    private fun onClick() {
        val state = owner as SuggestionState
        val suggestion = state.suggestionData.value
        // suggestion and form are captured here, so the success and error callbacks copy from
        // these snapshots, not from values changed while the request is in flight.
        val setSuggestion: (SuggestionData) -> Unit = { state.suggestionData.value = it }
        val form = state.formState.value
        val setForm: (FormState) -> Unit = { state.formState.value = it }

        // The switch is on but no file is chosen, so only a toast is shown and nothing is sent.
        if (suggestion.attaching && suggestion.mediaFile == null) {
            val context = state.contextProvider.context
            Toast.makeText(context, context.getString(R.string.select_image_toast), Toast.LENGTH_SHORT).show()
        } else {
            state.requestDialogState.showRequest(
                message = "¿Seguro de enviar?",
            ) {
                state.requestDialogState.toggleVisibility()

                // Each cast throws if the form lacks that key, so the form must define name,
                // email, message and subject.
                val name = (form.inputs["name"] as FormField).value
                val email = (form.inputs["email"] as FormField).value
                val body = (form.inputs["message"] as FormField).value
                val subject = (form.inputs["subject"] as FormField).value

                RequestHolders.mediaRequests.sendSuggestion(
                    name = name,
                    email = email,
                    subject = subject,
                    body = body,
                    line = state.line,
                    mediaFile = suggestion.mediaFile,
                    ResponseHandler(
                        onSuccess = { _ ->
                            Toast.makeText(
                                state.contextProvider.context,
                                state.contextProvider.context.getString(R.string.sent_success_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            setSuggestion(suggestion.copy(mediaFile = null, attaching = false))
                            setForm(form.withInput("message", ""))
                            state.requestDialogState.toggleVisibility()
                            state.requestDialogState.close()
                        },
                        onError = { error ->
                            if (error != null) {
                                setForm(form.withApiErrors(error))
                            }
                            // Refused, the processing dialog closes as on success.
                            state.requestDialogState.toggleVisibility()
                            state.requestDialogState.close()
                        }
                    )
                )
            }
        }
    }

    private fun onBackPressed() {
        (owner as NavController).navigateBack()
    }

    override fun invoke() {
        when (kind) {
            // Any kind other than 0, such as 1, goes back.
            0 -> onClick()
            else -> onBackPressed()
        }
    }
}
