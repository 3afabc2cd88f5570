package com.solnedex.jalvirix.modules.home.modals.place

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState
import kotlinx.coroutines.CoroutineScope

/**
 * The search field's close icon: a tap empties the query in scope (SiteActionCallback's clearing
 * mode).
 */
@Composable
internal fun ClearQueryIcon(scope: CoroutineScope, state: PlaceAutocompleteState) {
    IconButton(onClick = remember(scope, state) { SiteActionCallback(3, scope, state) }) {
        PlaceModalComposables.closeLambda.invoke(currentComposer, 0)
    }
}
