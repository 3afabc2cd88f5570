/*
 * Builds dialogs from Compose state holders: each composable reads a state value during
 * composition and shows a dialog only while that value calls for it, and its dismiss actions write
 * the value back to hide it. MessageDialog keys on a nullable message, StatusText on a nullable
 * status string, and RequestConfirmationDialog switches between a progress dialog and a
 * ConfirmationDialog. ConfirmationDialog and ProcessingDialog take plain values, so callers own
 * any state.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import com.solnedex.jalvirix.ThemedContent
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState
import com.solnedex.jalvirix.core.tools.dialog.states.DialogVisibilityState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import kotlinx.coroutines.launch

@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: suspend () -> Unit,
    title: String? = null,
    message: String,
    confirmLabel: String = "Sí"
) {
    // Confirm work runs in this composition-bound scope, so it is cancelled if the dialog leaves
    // composition.
    val scope = rememberCoroutineScope()
    // DialogContent's dialog layout: the confirm button runs onConfirm in that scope, the dismiss
    // button and a tap outside call onDismiss.
    ThemedContent {
        // Confirm does not call onDismiss, so the dialog stays until the caller's state changes.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton({ scope.launch { onConfirm() } }) { Text(confirmLabel) } },
            dismissButton = { TextButton(onDismiss) { Text("Cancelar") } },
            title = title?.let { { Text(it) } },
            text = { Text(message) }
        )
    }
}

@Composable
fun MessageDialog(state: ConfirmDialogState) {
    val scrollState = rememberScrollState()
    state.visible.value?.let { content ->
        Dialog(remember(state) { { state.visible.value = null } }) {
            DialogBodyContent(scrollState, state, content)()
        }
    }

}

@Composable
fun StatusText(state: DialogVisibilityState) {
    state.visible.value?.let {
        ProcessingDialog(it)
    }
}

@Composable
fun ProcessingDialog(
    text: String = "Procesando datos..."
) {
    ThemedContent { ProgressMessageContent(text)() }
}

@Composable
fun RequestConfirmationDialog(
    state: RequestDialogState
) {
    val scope = rememberCoroutineScope()
    // Progress takes priority: while isVisible is true, only the progress dialog shows even with a
    // pending message, and the confirmation returns once isVisible is false.
    when {
        state.isVisible.value -> ProcessingDialog(state.status.value)
        state.message.value.isNotEmpty() -> {
            ConfirmationDialog(
                remember(state) { { state.message.value = "" } },
                remember(scope, state) { { scope.launchRequestConfirmationAction(state) } },
                state.details.value,
                state.message.value,
                state.confirmLabel.value
            )
        }
        else -> Unit
    }
}
