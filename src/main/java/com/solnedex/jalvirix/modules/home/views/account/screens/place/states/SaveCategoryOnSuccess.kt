/*
 * Success callback for saving a category. If state.category already holds a category with the
 * response's id, that existing instance is reported. Otherwise the response is appended to the
 * categories LiveData and then reported.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import com.solnedex.jalvirix.core.models.Category

class SaveCategoryOnSuccess(
    val state: CategoryFormState,
    val onResponse: (Category) -> Unit
) : suspend (Category) -> Unit {
    override suspend fun invoke(response: Category) {
        state.category.findCategoryById(response.id)?.let { category ->
            onResponse(category)
        } ?: run {
            val categoriesLiveData = state.category.categories
            // The LiveData must already hold a list; if it is null, the !! throws here.
            val list = categoriesLiveData.value!!
            // linkAddresses runs on the response before it is appended. A new list is assigned
            // rather than the old one being changed in place.
            categoriesLiveData.value = list + response.apply { linkAddresses() }

            onResponse(response)
        }
    }
}
