/*
 * Lays out the new-post form: a header with the back action, then a scrolling column with a page
 * dropdown, three text fields, a post-type radio group, an image toggle and a publish button.
 * Every field reads and writes the shared formFields state by key, the type choice goes through
 * postFormState, and both camera and gallery results go to onMediaChange. The publish button only
 * calls onPublish(true), so the caller decides what publishing does.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.tools.ImageToggleSection
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.RadioGroup
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import app.form.DropdownField
import app.form.ValidatedTextField
import app.form.FormState
import android.net.Uri

/**
 * Contenido del formulario de nuevo post dentro de la columna principal.
 */
@Composable
fun PostFormColumn(
    onBack: () -> Unit,
    scrollState: ScrollState,
    formFields: MutableState<FormState>,
    pageNames: List<String>,
    postTypes: List<RadioButtonOption>,
    formData: PostFormData,
    postFormState: PostFormState,
    pickerState: MutableState<Boolean>,
    previewState: MutableState<Uri?>,
    onMediaChange: (Uri?) -> Unit,
    onPublish: (Boolean) -> Unit,
) {
    // Drawn outside the scrolling Column, so the header stays put while the form scrolls.
    OptionsSection.renderOptions("Nuevo Post", true, onBack)

    Column (
        modifier = Modifier
            .verticalScroll(scrollState) // Habilitar el scroll
            .padding(10.dp)
    ) {
        // Formulario
        DropdownField(
            formState = formFields,
            options = pageNames,
            key = "page_id",
            label = "Desde:",
        )
        // These keys must match the inputs created in PostFormScreen ("title", "body", "url",
        // "page_id"), or the field has no entry to bind to.
        ValidatedTextField(
            formState = formFields,
            key = "title",
            label = "Título:",
        )
        ValidatedTextField(
            formState = formFields,
            key = "body",
            label = "Contenido:",
        )
        ValidatedTextField(
            formState = formFields,
            key = "url",
            label = "Enlace:",
        )

        // Selección de tipo de publicación
        RadioGroup(
            options = postTypes,
            selectedValue = formData.selectedType,
            onOptionSelected = { newType -> postFormState.setSelectedType(newType) }
        )

        // Take and pick share one callback, so a photo and a gallery image are handled the same
        // way.
        ImageToggleSection.renderImageToggle(
            state = pickerState,
            imageUri = previewState,
            onTake = onMediaChange,
            onPick = onMediaChange
        )

        // Reading formFields.value during composition means each new FormState recomposes this and
        // re-checks whether the button is enabled.
        val isValid = formFields.value.hasNoErrors()

        // Botones
        Button(
            onClick = { onPublish(true) },
            modifier = Modifier.padding(vertical = 10.dp),
            enabled = isValid
        ) {
            Text("Publicar")
        }
    }
}
