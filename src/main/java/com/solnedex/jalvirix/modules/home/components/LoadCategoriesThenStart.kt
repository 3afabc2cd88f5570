package com.solnedex.jalvirix.modules.home.components

import com.solnedex.jalvirix.modules.home.managers.category.CategoryState

suspend fun loadCategoriesThenStart(categoryState: CategoryState, onStart: () -> Unit) {
    categoryState.load()
    onStart()
}
