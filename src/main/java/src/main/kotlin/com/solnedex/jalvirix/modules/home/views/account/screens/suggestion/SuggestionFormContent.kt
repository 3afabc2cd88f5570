/*
 * Lays out the suggestion form inside a column: identity fields, a subject dropdown, the message
 * field, an image switch with its picker, and the send button. Every field reads and writes the
 * shared formState by key, and the send button stays disabled while that form reports errors.
 * Picking a subject passes its category index to a handler built once per formState. The switch
 * and the send button use handlers remembered per state, so recomposition reuses them.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import app.form.DropdownField
import app.form.FormState
import app.form.ValidatedTextField

import com.solnedex.jalvirix.core.models.User

@Composable
internal fun ColumnScope.SuggestionFormContent(
    user: User,
    formState: MutableState<FormState>,
    suggestion: SuggestionData,
    suggestionState: SuggestionState
) {
    Text("Por favor, llene los siguientes campos para ayudarnos a mejorar nuestro servicio.")
    // Name and email are read-only for signed-in users. The message body stays editable for everyone.
    ValidatedTextField(formState, readOnly = !user.guest, "name", "Nombre:")
    ValidatedTextField(formState, readOnly = !user.guest, "email", "Email:")

    // A selection is mapped to its position in categories, so Rutas gives 3, and a value absent
    // from the list gives -1.
    val recomposer =
        remember(formState) { com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.TemplateSelectedHandler(formState) }
    DropdownField(
        formState,
        com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.categories,
        "subject",
        "Asunto:",
        onSelected = { recomposer(categories.indexOf(it)) }
    )

    ValidatedTextField(formState, key = "message", label = "Mensaje:")

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text("Incluir imagen:", Modifier.align(Alignment.CenterVertically).weight(1f))
        Switch(
            modifier = Modifier.semantics { },
            checked = suggestion.attaching,
            onCheckedChange = remember(suggestionState, suggestion) {
                com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionFileHandler(
                    suggestionState,
                    suggestion,
                    0
                )
            }
        )
    }
    // The picker is shown, with animation, only while attaching is true.
    AnimatedVisibility(suggestion.attaching) {
        com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.RequestMediaFile(
            suggestionState,
            suggestion
        )
    }
    Button(
        modifier = Modifier.fillMaxWidth(),
        enabled = formState.value.hasNoErrors(),
        content = SendButtonLabel.instance,
        onClick = remember(suggestionState) { SuggestionClickAction(suggestionState, 0) }
    )
}
