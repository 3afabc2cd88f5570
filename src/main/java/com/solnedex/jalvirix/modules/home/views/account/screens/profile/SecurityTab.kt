/*
 * Renders the security tab of the profile screen. A social-login account only sees which provider
 * created it. Otherwise, three password fields bound to the shared passwordForm state and a save
 * button are shown. The button only opens a confirmation dialog, and confirming hands the dialog
 * setter, profileState and context to securityTabSubmit.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.tools.dialog.ui.ConfirmationDialog
import app.form.PasswordField

@Composable
fun SecurityTab(profileState: ProfileState) {
    val pcontext = LocalContext.current
    // Read through getProfileData so isSocial and provider reflect the latest profileDataState
    // value on recomposition.
    val profileData = profileState.getProfileData()

    val passwordForm = profileState.passwordForm
    // Dialog visibility is local UI state kept across recompositions by remember; it resets if the
    // tab leaves composition.
    val (showConfirmDialog, setShowConfirmDialog) = remember {
        mutableStateOf(false)
    }
    if (showConfirmDialog){
        ConfirmationDialog(
            onConfirm = {
                securityTabSubmit(setShowConfirmDialog, profileState, pcontext)
            },
            onDismiss = {
                setShowConfirmDialog(false)
            },
            message = "¿Seguro de actualizar contraseña?"
        )
    }
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if(profileData.isSocial){
            // Example: a provider of google is shown as GOOGLE.
            Text(
                "Cuenta creada con ${profileData.provider.uppercase()}",
                textAlign = TextAlign.Center
            )
        }else{
            // Each field is keyed by the same input names that ProfileCallback clears after a
            // successful update.
            PasswordField(
                passwordForm,
                "old_password",
                "Contraseña Actual:"
            ) {
                Icon(Icons.Default.Lock, contentDescription = null)
            }
            PasswordField(
                passwordForm,
                "password",
                "Nueva Contraseña:"
            ) {
                Icon(Icons.Default.Lock, contentDescription = null)
            }
            PasswordField(
                passwordForm,
                "password_confirmation",
                "Repetir Contraseña:"
            ) {
                Icon(Icons.Default.Lock, contentDescription = null)
            }
            // Recomputed on each recomposition from the form, so the save button stays disabled
            // while hasNoErrors returns false.
            val isFormValid = passwordForm.value.hasNoErrors()
            Button(
                onClick = {
                    setShowConfirmDialog(true)
                },
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = isFormValid
            ) {
                Text(stringResource(R.string.save))
            }
        }

    }
}
