/*
 * Renders the reset form: a heading, an email field and two password fields bound to formState by
 * key, a submit button and a button back to the root. The keys must match those in the FormState
 * built by ResetContent and read by ResetState.reset.
 */
package com.solnedex.jalvirix.modules.reset

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.form.PasswordField
import app.form.FormState
import app.form.ValidatedTextField

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.LoginColumnContent(formState: MutableState<FormState>, scope: CoroutineScope, state: ResetState, onNavigateToRoot: () -> Unit) {
    Text("RECUPERACIÓN", fontSize = 20.sp, fontWeight = FontWeight.Bold)
    Column(Modifier.padding(horizontal = 20.dp)) {
        ValidatedTextField(formState, true, "email", "Correo Electrónico:")
        PasswordField(formState, "password", "Contraseña:")
        PasswordField(formState, "password_confirmation", "Repetir Contraseña:")

        // Read on each recomposition, so the button's enabled state follows validation of the
        // current form value.
        val validForm = formState.value.hasNoErrors()
        // The positional arguments are onClick, modifier and enabled; a click launches the
        // suspending reset in the caller's scope.
        Button({ scope.launch { state.reset() } }, Modifier.fillMaxWidth(), validForm) { Text("RECUPERAR") }
        TextButton(onNavigateToRoot, Modifier.fillMaxWidth()) { Text("ACCEDER") }
    }
}
