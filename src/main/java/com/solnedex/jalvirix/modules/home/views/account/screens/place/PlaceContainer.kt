/*
 * Pushes a fresh category list into PlaceState by replacing its held value with a copy, leaving
 * the other fields intact.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place

import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.states.PlaceState

internal fun syncCategories(
    placeState: PlaceState,
    categories: List<Category>
) {
    val current = placeState.getState()
    placeState.state.value = current.copy(categories = categories)
}
