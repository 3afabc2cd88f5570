/*
 * Error callback for a category update. It ignores the ApiError, toggles the request dialog
 * visibility back and closes the dialog.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import com.solnedex.jalvirix.core.models.api.ApiError

class UpdateCategoryOnError(val state: CategoryFormState) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        state.requestDialogState.toggleVisibility()
        state.requestDialogState.close()
    }
}
