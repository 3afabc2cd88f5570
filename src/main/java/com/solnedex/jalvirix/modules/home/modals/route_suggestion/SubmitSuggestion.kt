/*
 * Sends a suggestion through the view model's repository. The thank-you toast shows only if send
 * returns without throwing.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import com.solnedex.jalvirix.core.models.Suggestion
import app.toast.ToastHelper

internal suspend fun submitSuggestion(
    suggestion: Suggestion,
    suggestionViewModel: SuggestionViewModel,
    toastState: ToastHelper,
) {
    suggestionViewModel.repository.send(suggestion)
    toastState.showToast("Gracias por sugerirnos este cambio!")
}
