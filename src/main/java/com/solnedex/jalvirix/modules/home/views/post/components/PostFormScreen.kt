/*
 * Builds the new-post screen from the user's pages and publishable types, keeping the form fields,
 * chosen media file and confirmation flag in remembered state and passing them to PostFormColumn.
 * When a key is given, SharedContentEffect runs for it with the form and preview states.
 * Publishing is a two-step flow: the button opens a ConfirmationDialog whose confirm action is a
 * PublishPostAction built from the current fields and file. A ProcessingDialog shows whenever
 * postFormData.processingStatus holds text.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.solnedex.jalvirix.AlignedColumn
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.dialog.ui.ConfirmationDialog
import com.solnedex.jalvirix.core.tools.dialog.ui.ProcessingDialog
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import files.copyToImageFile
import java.io.File

// Opciones de tipo disponibles
val postTypes = listOf(
    RadioButtonOption(100, "Noticias"),
    RadioButtonOption(200, "Comunidad"),
    RadioButtonOption(300, "Avisos"),
)

@Composable
fun PostFormScreen(
    user: User,
    key: String?,
    postFormState: PostFormState,
    previewState: MutableState<Uri?>,
    pickerState: MutableState<Boolean>,
    onBack: () -> Unit
) {
    val context = LocalContext.current // Obtiene el contexto de la actividad actual

    // "Cuenta propia" is always appended last, so the list is never empty; a user with no pages
    // gets just that entry.
    val pageNames = user.pages.map { it.name } + "Cuenta propia"
    // Only types for which canPublish is true are offered; if only 200 passes, the radio group
    // shows only "Comunidad".
    val allowedTypes = postTypes.filter { user.canPublish(it.value) }
    val postFormData = postFormState.postFormData

    // Estado para el formulario
    val formFields = remember {
        // Built once by remember, so the default page_id stays pageNames.first() even if the
        // user's pages change later.
        mutableStateOf(
            FormState(
                inputs = mapOf(
                    "title" to FormField(""),
                    "body" to FormField(""),
                    "url" to FormField(""),
                    "page_id" to FormField(pageNames.first(), FieldType.DROPDOWN)
                )
            )
        )
    }

    // Efecto que se relanza cuando cambia la clave
    key?.let {
        // The SharedContentEffect instance is the effect's block; it runs when the key first
        // appears or changes, and is cancelled if the key becomes null.
        LaunchedEffect(it, SharedContentEffect(
            postFormState,
            context,
            formFields,
            it,
            previewState,
            pickerState
        ))
    }

    // Estado para el archivo seleccionado
    val selectedMedia = remember { mutableStateOf<File?>(null) }
    // Read at composition and handed to PublishPostAction, so the dialog's action uses the file
    // chosen before it last recomposed.
    val portState = selectedMedia.value

    // A null uri clears the selection; this updates only selectedMedia, not previewState.
    val onPortChanged: (Uri?) -> Unit = { uri ->
        selectedMedia.value = uri?.let {
            // A failed copy shows a toast and leaves the selection null instead of throwing.
            runCatching { copyToImageFile(context, it) }
                .onFailure { Toast.makeText(context, "No se pudo cargar la imagen", Toast.LENGTH_SHORT).show() }
                .getOrNull()
        }
    }

    val scrollState = rememberScrollState()

    // Estado para controlar el dialog de confirmación
    val showConfirmationDialog = remember { mutableStateOf(false) }
    val portConfirmation = showConfirmationDialog.value

    // The button passes true to open the dialog; dismissing passes false to close it.
    val onPortConfirmForm: (Boolean) -> Unit = { bool -> showConfirmationDialog.value = bool }

    val confirmForm = postFormData.processingStatus

    // This check is independent of the confirmation flag, so both dialogs can be shown at once.
    if (confirmForm != null) {
        ProcessingDialog(
            text = confirmForm,
        )
    }

    // Si está activado el portConfirmation, mostrar el confirmación
    if (portConfirmation) {
        ConfirmationDialog(
            { onPortConfirmForm(false) }, // Cerrar el dialog
            PublishPostAction(
                onPortConfirmForm,
                postFormState,
                context,
                formFields,
                portState
            ),
            message = "¿Seguro de publicar ahora?",
        )
    }

    BackHandler(enabled = true) {
        onBack() // Volver a la pantalla anterior
    }

    AlignedColumn {
        PostFormColumn(
            onBack,
            scrollState,
            formFields,
            pageNames,
            allowedTypes,
            postFormData,
            postFormState,
            pickerState,
            previewState,
            onPortChanged,
            onPortConfirmForm,
        )
    }
}
