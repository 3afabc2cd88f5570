/*
 * Renders the personal profile tab: an avatar picker, a read-only email field, name, birthday and
 * gender inputs, and a save button that opens a confirmation dialog. Confirming reads the current
 * profile data and form inputs, switches the state into processing, and enqueues an update-user
 * request. That request has text parts and an image part built from the profile's media file, and
 * its result goes to an AuthResultHandler. Social accounts get a disabled picker and a label
 * naming their provider.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.form.BirthdayField
import app.form.ValidatedTextField
import files.copyToImageFile
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.managers.auth.AuthResultHandler
import com.solnedex.jalvirix.core.tools.ImagePicker
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.RadioButtonOrientation
import com.solnedex.jalvirix.core.tools.RadioGroup
import com.solnedex.jalvirix.core.tools.dialog.ui.ConfirmationDialog
import com.solnedex.jalvirix.core.tools.validator.TextFieldDecoration
import org.slf4j.helpers.f_2

@Composable
fun PersonalTab(profileState: ProfileState) {
    val context = LocalContext.current
    val user = profileState.authState.user.value
    val data = profileState.getProfileData()
    val form = profileState.form
    // The dialog flag is kept in remember, so it survives recomposition but resets when the tab
    // leaves composition.
    val (open, setOpen) = remember { mutableStateOf(false) }
    if (open) {
        val title = LocalResources.current.getString(R.string.title_update_account_confirmation)
        // The handler re-reads getProfileData at confirmation time rather than using the outer
        // snapshot. Gender 0 maps to "M" and any other value to "F", so 1 gives "F". The `!!`
        // lookups throw if the form lacks a "name" or "birthday" input. The dialog is closed
        // before the request is queued.
        ConfirmationDialog(onDismiss = { setOpen(false) }, onConfirm = {
            setOpen(false)
            val data = profileState.getProfileData()
            val gender = if (data.gender == 0) "M" else "F"
            val formState = profileState.form.value
            val name = formState.inputs["name"]!!.value
            val birthday = formState.inputs["birthday"]!!.value
            profileState.toggleProcessing()
            val mediaFile = data.mediaFile
            RequestBodies.enqueueWithCallback(
                f_2.m().updateUser(RequestBodies.createTextBody(name),
                    RequestBodies.createTextBody(birthday), RequestBodies.createTextBody(gender),
                    RequestBodies.createImagePart(mediaFile, "photo")),
                AuthResultHandler(
                    3,
                    profileState,
                    context
                )
            )
        }, message = title)
    }
    Column(Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The notice depends on user.wasSociallyCreated(), while the picker and provider label
        // below depend on data.isSocial.
        if (user.wasSociallyCreated()) {
            Text("Por favor, verifique sus datos registrados:",
                Modifier.padding(bottom = 8.dp))
        }

        val errorState = profileState.errorState
        // Remembered per profileState, so recompositions reuse one callback instance.
        val onImagePicked = remember(profileState) { AvatarUpdateCallback(profileState, 0) }
        ImagePicker(
            onImageSelected = { uri -> onImagePicked.invoke(uri?.let { copyToImageFile(context, it) }) },
            enabled = !data.isSocial
        )
        if (data.isSocial) {
            // The provider is uppercased for display, so "google" shows as "GOOGLE".
            val provider = data.provider.uppercase()
            Text("Cuenta creada con $provider", textAlign = TextAlign.Center)
        }
        ValidatedTextField(
            formState = form,
            key = "email",
            label = "Correo:",
            leadingIcon = emailItem,
            decoration = TextFieldDecoration.Outlined,
            readOnly = true
        )
        // The name stays editable only while user.isSocial is true.
        ValidatedTextField(
            formState = form,
            key = "name",
            label = "Nombre:",
            leadingIcon = accountItem,
            decoration = TextFieldDecoration.Outlined,
            readOnly = !user.isSocial
        )
        BirthdayField(formState = form)
        // Option values 0 and 1 match the gender mapping used in the confirm handler.
        RadioGroup(
            options = listOf(
                RadioButtonOption(0, "Hombre"),
                RadioButtonOption(1, "Mujer")
            ),
            selectedValue = data.gender,
            orientation = RadioButtonOrientation.Horizontal,
            onOptionSelected = remember(profileState) {
                AvatarUpdateCallback(profileState, 1)
            }
        )
        // The button is enabled only while the form reports no errors. It only opens the dialog;
        // sending happens on confirmation.
        Button(
            onClick = { setOpen(true) },
            Modifier.fillMaxWidth(),
            enabled = form.value.hasNoErrors(),
            content = lockItem
        )
    }
}
