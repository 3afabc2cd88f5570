package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.material.ModalBottomSheetState
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.JourneyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 handles a chosen menu option, any other kind opens the given site.
class PlaceActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The casts depend on kind: kind 0 needs a CoroutineScope and a ModalBottomSheetState, any other
                // kind an AuthState and a JourneyState, or invoke throws ClassCastException.
                val scope = first as CoroutineScope
                val snackbarState = second as ModalBottomSheetState
                val option = value as MenuBottomOption
                scope.launch {
                    showSheetOption(snackbarState, option)
                }
            }
            else -> {
                val authState = first as AuthState
                val journeyState = second as JourneyState
                val place = value as Site
                val viewModel = authState.searchQuery

                // While the search is pending, the tap is ignored, so the selection, back stack
                // and tab stay as they were.
                if (!viewModel.isRequested()) {
                    viewModel.setStop(1, place)

                    journeyState.navController.clear()
                    journeyState.selectTab(2)
                }
            }
        }
    }
}
