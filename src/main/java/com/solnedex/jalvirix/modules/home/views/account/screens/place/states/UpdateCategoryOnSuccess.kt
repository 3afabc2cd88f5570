/*
 * Success callback for updating a category. It replaces the entry with a matching id in
 * categoriesViewModel's list by the response, with linkAddresses applied. It then reports the
 * response through onSavedCategory and toggles and closes the dialog.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import com.solnedex.jalvirix.core.models.Category

class UpdateCategoryOnSuccess(val state: CategoryFormState) : suspend (Category) -> Unit {
    override suspend fun invoke(response: Category) {
        // If no id matches, an unchanged copy of the list is published. Every entry that matches
        // is replaced by the same response instance.
        state.categoryState.getCategories().map { category ->
            if (category.id == response.id) {
                response.apply { linkAddresses() }
            } else {
                category
            }
        }.also { newCategories ->
            state.categoryState.categoriesViewModel.categories.value = newCategories
        }

        state.onSavedCategory(response)
        state.requestDialogState.toggleVisibility()
        state.requestDialogState.close()
    }
}
