/*
 * One immutable snapshot of the saved-places screen: categories, ids marked for deletion, which
 * forms are open and the current selections.
 */
package com.solnedex.jalvirix.modules.home.states

import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category

data class PlaceData(
    val selectable: Boolean,
    val categories: List<Category>,
    val deleted: List<Int>,
    val showCategoryForm: Boolean,
    val showAddressForm: Boolean,
    val detailedCategoryId: Int,
    val selectedCategory: Category?,
    val selectedAddress: Address?,
)
