/*
 * Error callback that ignores the ApiError and reports failure by calling onResponse with null.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place.states

import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.models.api.ApiError

class SaveCategoryOnError(
    val onResponse: (Category?) -> Unit
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(e: ApiError) {
        onResponse(null)
    }
}
