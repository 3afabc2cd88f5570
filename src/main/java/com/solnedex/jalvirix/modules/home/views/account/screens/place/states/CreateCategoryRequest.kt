/*
 * Suspend action that toggles the request dialog visibility and asks state.saveCategory to save
 * the name and optional media file. In the callback, a non-null result goes to onSavedCategory.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import java.io.File

class CreateCategoryRequest(
    val state: CategoryFormState,
    val name: String,
    val mediaFile: File?
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.requestDialogState.toggleVisibility()
        state.saveCategory(name, mediaFile) { response ->
            if (response != null) {
                state.onSavedCategory(response)
            }

            // This step runs whether or not a category came back, so a null response still ends
            // the dialog.
            state.requestDialogState.toggleVisibility()
            state.requestDialogState.close()
        }
    }
}
