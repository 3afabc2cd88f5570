package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import app.form.FormState
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.RequestHolders
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.managers.category.CategoryManager
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import java.io.File

class CategoryFormState(
    private val requestDialogState: RequestDialogState,
    private val onSavedCategory: (Category?) -> Unit,
    val categoryState: CategoryState
) {

    private val category: CategoryManager = categoryState.categoriesViewModel

    //region Create
    fun createCategory(form: FormState, mediaFile: File?) {
        // The name is read now, before the dialog opens, so edits made while it is shown are not
        // saved. The `!!` throws if the form has no "name" input.
        val value = form.inputs["name"]!!.value
        requestDialogState.showRequest("¿Seguro de crear categoría?") {
            saveCategory(value, mediaFile, onSavedCategory)
        }
    }

    /**
     * A failed save reports null through the same callback, so null means failure to the caller.
     */
    private suspend fun saveCategory(value: String, mediaFile: File?, callback: (Category?) -> Unit) {
        RequestHolders.saveCategory(
            value,
            mediaFile,
            ResponseHandler({ callback(it) }, { callback(null) })
        )
    }
    //endregion

    //region Update
    fun updateCategory(category: Category, form: FormState, mediaFile: File?) {
        // The passed category is renamed in place before the user confirms, whether or not the
        // request is later sent.
        category.name = form.inputs["name"]!!.value
        requestDialogState.showRequest("¿Seguro de guardar categoría?") {
            RequestHolders.updateCategory(
                category,
                mediaFile,
                ResponseHandler({ onSavedCategory(it) }, { onSavedCategory(null) })
            )
        }
    }
    //endregion
}
