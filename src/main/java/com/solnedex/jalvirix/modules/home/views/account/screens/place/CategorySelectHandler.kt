/*
 * Turns a one-argument callback into a PlaceState update picked by a destination code fixed at
 * construction: close a form, or store the category.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.states.PlaceState

class CategorySelectHandler(
    private val state: PlaceState,
    private val destination: Int
) : Function1<Any?, Unit> {
    /**
     * Each cast throws ClassCastException on a wrongly typed argument before state changes; any
     * code other than 0, 1 or 2 takes the else branch and keeps the argument.
     */
    override fun invoke(it: Any?) {
        return when (destination) {
            0 -> {
                it as Category
                state.setShowCategoryForm(false)
            }

            1 -> {
                it as Address
                state.setShowAddressForm(false)
            }

            2 -> {
                it as Int
                state.setSelectable(false)
            }

            else -> {
                it as Category
                state.setDetailedCategory(it)
            }
        }
    }
}
