/*
 * Lays out the registration form. A bold heading comes first, then a padded, centred column
 * holding name, email, two password fields, birthday, a two-option gender group, a submit button
 * and an access button. Field values and errors live in the shared formState. The gender selection
 * is held outside this class and arrives with its change callback. The submit button takes its
 * enabled flag from formState and hands scope, registerState, formState and gender to
 * RegisterSubmitAction.
 */
package com.solnedex.jalvirix.modules.register

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.RadioButtonOrientation
import com.solnedex.jalvirix.core.tools.RadioGroup
import app.form.BirthdayField
import app.form.FormState
import app.form.PasswordField
import app.form.ValidatedTextField
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope

class RegisterFieldsColumn(val formState: MutableState<FormState>, val gender: Int, val onGenderChange: (Int) -> Unit, val scope: CoroutineScope, val registerState: RegisterState, val onAccessClick: () -> Unit) {
	
	@Composable
	fun ColumnScope.Content() {
		Text("DATOS PERSONALES", fontSize = 20.sp, fontWeight = FontWeight.Bold)
		Column(modifier = Modifier.padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
		    // The key strings "name", "email", "password", "password_confirmation" and "birthday"
		    // must match the keys RegisterState.register reads back with getInputValue.
		    ValidatedTextField(formState, false, "name", "Usuario:", null, { RegisterComposableSingletons.iconAccountLambda.invoke(currentComposer, 0) })
		    ValidatedTextField(formState, false, "email", "Correo Electrónico:", null, { RegisterComposableSingletons.iconEmailLambda.invoke(currentComposer, 0) })
		    PasswordField(formState, "password", "Contraseña:") { RegisterComposableSingletons.iconLockLambda.invoke(currentComposer, 0) }
		    PasswordField(formState, "password_confirmation", "Repetir Contraseña:") { RegisterComposableSingletons.iconFallbackLambda.invoke(currentComposer, 0) }
		    BirthdayField(formState)
		    // Option values 0 and 1 are the gender codes that register maps to "M" and "F"; any
		    // value other than 0 is sent as "F".
		    var options = listOf(RadioButtonOption(0, "Hombre"), RadioButtonOption(1, "Mujer"))
		    var orientation = RadioButtonOrientation.Horizontal
		    RadioGroup(options = options, selectedValue = gender, orientation = orientation, onOptionSelected = onGenderChange)
		    // The submit button is only enabled while the form has no errors.
		    val enabled = formState.value.hasNoErrors()
		    // The action is rebuilt only when scope, registerState or gender changes, so a newly
		    // selected gender is captured in the next click handler.
		    val onClick = remember(scope, registerState, gender) { RegisterSubmitAction(scope, registerState, formState, gender) }
		    // The label comes from submitLambda, invoked with the button's RowScope as its
		    // receiver.
		    Button(onClick, modifier = Modifier.fillMaxWidth(), enabled) { RegisterComposableSingletons.submitLambda.invoke(this, currentComposer, 0) }
		    // The access button only runs the callback passed in; it does not read or change the
		    // form.
		    TextButton(onAccessClick) { RegisterComposableSingletons.formLambda.invoke(this, currentComposer, 0) }
		}
	}
}
