package com.solnedex.jalvirix.core.tools.dialog.states

import androidx.compose.runtime.mutableStateOf

class RequestDialogState {

    val isVisible = mutableStateOf(false)

    val status = mutableStateOf("")
    val details = mutableStateOf<String?>(null)  // Status details to show on dialog header
    val message = mutableStateOf("")             // Main message to show on dialog
    /**
     * Defaults to a no-op so invoking the action before showRequest runs nothing.
     */
    val actionState = mutableStateOf<(suspend () -> Unit)> ({})
    val confirmLabel = mutableStateOf("Sí")    // Default value "Sí"


    /**
     * Function to call to show the dialog
     *
     * @param message The message to show
     * @param action The action to trigger when confirm is tapped
     */
    fun showRequest(
        message: String,
        action: suspend () -> Unit,
        details: String? = null,
        confirmLabel: String = "Sí"
    ) {
        // Visibility is not changed here; call toggleVisibility separately to show the dialog.
        this.details.value = details
        this.message.value = message
        this.status.value = "Procesando"
        this.actionState.value = action
        this.confirmLabel.value = confirmLabel
    }


    /**
     * The same, for callers that hand the action as a trailing lambda.
     */
    fun showRequest(message: String, details: String? = null, confirmLabel: String = "Sí", action: suspend () -> Unit) =
        showRequest(message, action, details, confirmLabel)

    /**
     * Function to call to close the dialog
     */
    fun close() {
        // Details, status, label and visibility keep their values; only message and action reset.
        this.message.value = ""
        this.actionState.value = {}
    }


    /**
     * Hides the dialog, progress and prompt alike; a second call changes nothing.
     */
    fun dismiss() {
        isVisible.value = false
        message.value = ""
    }

    /**
     * Forgets the prompt and its action.
     */
    fun clear() = close()

    /**
     * Toggle the value of the visibility
     */
    fun toggleVisibility() {
        // Flips the current value, so two calls leave it unchanged.
        isVisible.value = !isVisible.value
    }
}
