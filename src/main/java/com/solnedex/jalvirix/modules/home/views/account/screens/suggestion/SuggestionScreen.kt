/*
 * Builds the suggestion form state and shows it on the suggestions screen. rememberSuggestionState
 * prefills name, email, subject and message fields, copies the user's name and e-mail unless they
 * are a guest, and bundles the form with dialog state, a ToastHelper and the optional line into
 * one SuggestionState.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption
import dialog.rememberRequestDialogState
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import app.toast.ToastHelper

@Composable
fun rememberSuggestionState(
    line: Line? = null,
    suggestionOption: SuggestionOption = SuggestionOption("", 0, ""),
    authState: AuthState
): SuggestionState {
    val categoryList = categories

    val suggestionData = SuggestionData(false, mediaFile = null)
    val dialogState = rememberRequestDialogState()

    val context = LocalContext.current

    val user = authState.user.value

    // The subject comes from the categories entry at subjectId, so the default option reads index
    // 0.
    val categoryMessage = categoryList[suggestionOption.subjectId]

    val suggestionMessage = suggestionOption.message

    // With the default option, the message starts as the Spanish greeting followed by an empty
    // string.
    val parameters = mapOf(
        "name" to FormField("", FieldType.TEXT),
        "email" to FormField("", FieldType.EMAIL),
        "subject" to FormField(categoryMessage, FieldType.TEXT),
        "message" to FormField(
            "Hola JalviRix, les cuento que $suggestionMessage",
            FieldType.TEXTAREA
        ),
    )

    // Guests keep an empty name and e-mail
    var formState = FormState(parameters)
    // A non-guest user must have a non-null email, because the !! below throws otherwise.
    if (!user.isGuest) {
        formState = formState
            .withInput("name", user.name)
            .withInput("email", user.email!!)
    }

    // Keyless remember keeps only the first form, so the form rebuilt on each recomposition is
    // thrown away.
    val formStateHolder = remember { mutableStateOf(formState) }

    // This is also keyless, so the SuggestionState is created once per composition and ignores
    // later changes to line or authState.
    return remember {
        SuggestionState(
            suggestionData,
            formStateHolder,
            authState,
            dialogState,
            ToastHelper(context),
            line
        )
    }
}

/** Pantalla "Cuéntanos" (/suggestions); volver regresa a la ruta anterior. */
@Composable
fun SuggestionScreen(navController: NavController, authState: AuthState) {
    val state = rememberSuggestionState(authState = authState)
    SuggestionContent(state) { navController.navigateBack() }
}
