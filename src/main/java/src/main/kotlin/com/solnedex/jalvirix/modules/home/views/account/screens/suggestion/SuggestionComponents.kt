/*
 * Supplies the subject categories with their matching message hints, a rounded category button,
 * and the screen composable that wires a SuggestionState into the form. SuggestionContent renders
 * the confirmation dialog from the same request dialog state that the send action toggles, next to
 * the scrolling screen.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import scaffold.Screen

import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog

val categories = listOf(
    "General",
    "Horarios",
    "Tarifas",
    "Rutas",
    "Notificaciones",
    "Errores",
    "Interfaz de Usuario",
    "Empresas",
    "Otros"
)

/**
 * Indexed in step with categories, with nine entries each, so index 2, Tarifas, pairs with the
 * tariff-change phrase.
 */
val categoryHints = listOf("", "los horarios", "las tarifas han cambiado y ahora son:", "las rutas", "las notificaciones", "", "", "", "")

@Composable
internal fun CategoryButton(index: Int, label: String, onClick: () -> Unit) {
    val color = MaterialTheme.colors.background
    // The button is filled with the theme background and shaped with 20 dp rounded corners.
    val shape = RoundedCornerShape(20.dp)
    IconButton(
        onClick = onClick,
        modifier = Modifier.background(
            color = color,
            shape = shape
        )
    ) {
        Text(label)
    }
}

@Composable
fun SuggestionContent(
    state: SuggestionState,
    onBackPressed: () -> Unit
) {
    val suggestion = state.suggestionData.value
    // The MutableState itself is passed on, so the form reads and writes the shared state rather
    // than a snapshot.
    val formState = state.formState

    val user = state.authManager.user.value

    val scrollState = rememberScrollState()

    RequestConfirmationDialog(state.requestDialogState)
    Screen(
        "Cuéntanos",
        Modifier
            .verticalScroll(scrollState)
            .padding(10.dp),
        onBackPressed
    ) {
        SuggestionFormContent(
            user = user,
            formState = formState,
            suggestion = suggestion,
            suggestionState = state
        )
    }
}
