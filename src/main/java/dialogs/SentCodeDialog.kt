package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import com.solnedex.jalvirix.modules.login.ForgotPasswordAction
import com.solnedex.jalvirix.modules.login.ForgotPasswordContent
import com.solnedex.jalvirix.modules.login.LoginButtonContent
import com.solnedex.jalvirix.modules.login.states.SentCodeState

/**
 * Sends the password-reset link to the e-mail in the form, which starts with the state's e-mail.
 * While the request runs, its processing text shows instead of the form and the buttons are
 * disabled.
 */
@Composable
fun SentCodeDialog(state: SentCodeState, onDismiss: () -> Unit) {
    val data = state.state.value
    val emailState = remember { mutableStateOf(FormState(mapOf("email" to FormField(data.email, FieldType.EMAIL)))) }
    val onSend = remember(state) { ForgotPasswordAction(0, state, emailState) }
    val processing = data.processingText != null

    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            if (processing) Text(data.processingText!!) else ForgotPasswordContent(emailState)
        },
        confirmButton = {
            Button(onSend, enabled = !processing && emailState.value.hasNoErrors()) {
                with(LoginButtonContent) { Label(LoginButtonContent.SEND_BUTTON) }
            }
        },
        dismissButton = {
            TextButton(onDismiss, enabled = !processing) {
                with(LoginButtonContent) { Label(LoginButtonContent.CANCEL_BUTTON) }
            }
        }
    )
}
