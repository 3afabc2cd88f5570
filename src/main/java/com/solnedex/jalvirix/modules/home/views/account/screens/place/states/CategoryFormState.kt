/*
 * Turns the category form into create and update requests that wait behind a confirmation dialog.
 * saveCategory sends the create call and passes the caller's callback to both the error and the
 * success handler, so the callback receives the outcome either way.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import app.form.FormState
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.CategoryRequest
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.managers.category.CategoryManager
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import java.io.File

class CategoryFormState(
    val requestDialogState: RequestDialogState,
    val onSavedCategory: (Category?) -> Unit,
    val categoryState: CategoryState
) {

    val category: CategoryManager = categoryState.categoriesViewModel

    //region Create
    fun createCategory(form: FormState, mediaFile: File?) {
        // The `!!` throws if the form has no "name" input. The value is read now, so later edits
        // to the field do not reach the request.
        val value = form.inputs["name"]!!.value
        requestDialogState.showRequest("¿Seguro de crear categoría?", CreateCategoryRequest(this, value, mediaFile))
    }

    suspend fun saveCategory(value: String, mediaFile: File?, callback: (Category?) -> Unit) {
        CategoryRequest.create(
            value,
            mediaFile,
            ResponseHandler(SaveCategoryOnError(callback), SaveCategoryOnSuccess(this, callback))
        )
    }
    //endregion

    //region Update
    fun updateCategory(category: Category, form: FormState, mediaFile: File?) {
        // The name is written onto the passed Category before the dialog appears, so that object
        // already carries the new name whether or not the user confirms.
        category.name = form.inputs["name"]!!.value
        requestDialogState.showRequest("¿Seguro de guardar categoría?", UpdateCategoryRequest(this, category, mediaFile))
    }
    //endregion
}
