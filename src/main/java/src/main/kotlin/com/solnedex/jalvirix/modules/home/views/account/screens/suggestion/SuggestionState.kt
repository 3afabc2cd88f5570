/*
 * Bundles the form, auth, dialog, toast context and optional line that the suggestion screen and
 * its actions share.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.form.FormState
import app.toast.ToastHelper

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

class SuggestionState(
    suggestionData: SuggestionData,
    val formState: MutableState<FormState>,
    val authManager: AuthState,
    val requestDialogState: RequestDialogState,
    val contextProvider: ToastHelper,
    val line: Line?
) {
    /**
     * The constructor value is wrapped once in observable state, so later writes recompose every
     * reader.
     */
    val suggestionData: MutableState<SuggestionData> = mutableStateOf(suggestionData)
}
