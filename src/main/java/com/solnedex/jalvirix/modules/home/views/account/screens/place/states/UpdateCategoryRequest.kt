package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.CategoryRequest
import com.solnedex.jalvirix.core.models.Category
import java.io.File

class UpdateCategoryRequest(
    val state: CategoryFormState,
    val category: Category,
    val mediaFile: File?
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.requestDialogState.toggleVisibility()
        // Only the error handler toggles loading back and dismisses the dialog; the success
        // handler does neither itself.
        val onError = UpdateCategoryOnError(state)
        val onSuccess = UpdateCategoryOnSuccess(state)

        CategoryRequest.update(category, mediaFile, ResponseHandler(onError, onSuccess))
    }
}
