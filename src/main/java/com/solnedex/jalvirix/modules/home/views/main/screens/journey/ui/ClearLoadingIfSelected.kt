package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.runtime.MutableState

/**
 * Only a selected item clears loading; an unselected one leaves it unchanged.
 */
internal fun clearLoadingIfSelected(selected: Boolean, loading: MutableState<Boolean>) {
    if(selected) loading.value = false
}
