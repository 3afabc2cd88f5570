/*
 * Suspend action for editing a category. It toggles the request dialog visibility, then sends the
 * category and optional media file through CategoryRequest.update with a ResponseHandler built
 * from the update error and success callbacks.
 */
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
        // The toggle runs before the request is sent, so the dialog changes state even if update
        // fails right away.
        state.requestDialogState.toggleVisibility()
        // Both handlers toggle loading back and dismiss the dialog, as the create request does.
        val onError = UpdateCategoryOnError(state)
        val onSuccess = UpdateCategoryOnSuccess(state)

        // ResponseHandler takes the error callback first and the success callback second.
        CategoryRequest.update(category, mediaFile, ResponseHandler(onError, onSuccess))
    }
}
