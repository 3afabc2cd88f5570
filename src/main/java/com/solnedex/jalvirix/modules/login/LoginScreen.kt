/*
 * Renders the login form, its dialogs and its navigation buttons. The email and password values
 * live in a FormState held in a remembered MutableState: the text fields edit it, the login
 * button's enabled flag checks it for errors, and controller.login reads it in a coroutine
 * launched on click. A local flag opens the sent-code dialog, seeded with the email typed so far.
 * The social, register and guest buttons forward to callbacks supplied by the caller. A processing
 * dialog overlays the form while the controller's state reports processing.
 */
package com.solnedex.jalvirix.modules.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.api.ApiStatus
import com.solnedex.jalvirix.core.tools.dialog.ui.ProcessingDialog
import com.solnedex.jalvirix.modules.login.states.LoginController
import com.solnedex.jalvirix.modules.login.states.SentCodeState
import dialogs.SentCodeDialog
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import app.form.PasswordField
import app.form.ValidatedTextField
import kotlinx.coroutines.launch
import locals.LocalAppState

@Composable
fun LoginScreen(
    controller: LoginController,
    apiStatusState: State<ApiStatus?>,
    onSocialLogin: (String) -> Unit,
    onRegister: () -> Unit,
    onForgotPassword: () -> Unit
) {
    val context = LocalContext.current
    // Read during composition so the processing dialog below follows the controller's current
    // state.
    val loginData = controller.uiState.value
    val apiStatus by apiStatusState
    val appState = LocalAppState.current
    // Its two flags decide which social buttons, if any, are drawn.
    val appData = appState.socialLoginOptions()
    val coroutineScope = rememberCoroutineScope()

    // Remembered without keys so typed values survive recomposition; the map keys "email" and
    // "password" must match the key arguments given to the fields and to getInputValue, or those
    // lookups miss.
    val formState = remember {
        mutableStateOf(
            FormState(
                mapOf(
                    "email" to FormField("", FieldType.EMAIL),
                    "password" to FormField("", FieldType.PASSWORD)
                )
            )
        )
    }
    val scrollState = rememberScrollState()
    // Destructured into value and setter; the setter is handed to the actions below so they can
    // change the flag that controls the dialog.
    val (redirectToEmailCode, setRedirectToEmailCode) = remember { mutableStateOf(false) }

    if (redirectToEmailCode) {
        // Read on every recomposition while the dialog is open, but only the first value reaches
        // the remembered SentCodeState.
        val email = formState.value.getInputValue("email")
        val onCodeSent = remember(context, setRedirectToEmailCode) {
            ForgotPasswordAction(1, context, setRedirectToEmailCode)
        }
        // This remember sits inside the if, so it is forgotten when the flag turns false;
        // reopening the dialog creates a fresh state from the email current at that moment.
        val sentCodeController = remember {
            SentCodeState(ForgotData(null, "").copy(email = email), onCodeSent)
        }
        val onDismiss = remember(setRedirectToEmailCode) {
            SocialLoginAction(setRedirectToEmailCode, 2)
        }
        SentCodeDialog(sentCodeController, onDismiss)
    }

    if (loginData.processing) {
        ProcessingDialog("Accediendo...")
    }

    Column (
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column (
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = 2131165468),
                contentDescription = "Launcher",
                modifier = Modifier.size(150.dp)
            )
            ValidatedTextField(
                formState = formState,
                key = "email",
                label = "Correo Electrónico:",
                leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) }
            )
            PasswordField(
                formState = formState,
                key = "password",
                label = "Contraseña:",
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) }
            )
            // The coroutine runs in this composable's scope, so a pending login is cancelled if
            // the screen leaves composition; formState is read when login runs, not when the
            // button was drawn.
            Button(
                onClick = { coroutineScope.launch { controller.login(formState) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = formState.value.hasNoErrors()
            ) {
                Text(text = "Iniciar sesión")
            }
            // The social section stays hidden until the observed status is non-null, that is,
            // until the state holder has produced a value.
            if (apiStatus != null) {
                // The label and row appear if at least one provider is enabled; with only Google
                // enabled, its single weight(1f) button fills the whole row.
                if (appData.googleEnabled || appData.facebookEnabled) {
                    Text(text = "O iniciar sesión con:")
                    Row (horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        if (appData.facebookEnabled) {
                            // Remembered per onSocialLogin, so the same action instance is reused
                            // until the callback itself changes; the numeric argument is the only
                            // difference from the Google action.
                            val onFacebookClick = remember(onSocialLogin) { SocialLoginAction(onSocialLogin, 3) }
                            Button(
                                onClick = onFacebookClick,
                                modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color(56, 88, 152, 255),
                                    contentColor = Color.White
                                )
                            ) {
                                Text(text = "Facebook")
                            }
                        }
                        if (appData.googleEnabled) {
                            val onGoogleClick = remember(onSocialLogin) { SocialLoginAction(onSocialLogin, 0) }
                            Button(
                                onClick = onGoogleClick,
                                modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color(255, 0, 0, 171),
                                    contentColor = Color.White
                                )
                            ) {
                                Text(text = "Google")
                            }
                        }
                    }
                }
            }
            // Both text buttons use weight(1f), so they split the row width equally.
            Row (horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                TextButton(onClick = onRegister, modifier = Modifier.weight(1f)) {
                    Text("Registrarse")
                }
                // The activity's action here continues as a guest (LoginNavAction kind 1).
                TextButton(onClick = onForgotPassword, modifier = Modifier.weight(1f)) {
                    Text("Invitado")
                }
            }
            // Wraps the same setter as the dialog's dismiss action but with a different numeric
            // argument, so how the flag changes is decided inside SocialLoginAction.
            val onEmailCodeClick = remember(setRedirectToEmailCode) { SocialLoginAction(setRedirectToEmailCode, 1) }
            TextButton(onClick = onEmailCodeClick, modifier = Modifier.fillMaxWidth()) {
                Text("Confirmar correo electrónico")
            }
        }
    }
}
