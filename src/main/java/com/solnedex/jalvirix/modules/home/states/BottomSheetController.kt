package com.solnedex.jalvirix.modules.home.states

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

/**
 * Clase que permite controlar el BottomSheet.
 */
@ExperimentalMaterialApi
class BottomSheetController(val swipeableState: SwipeableState<CustomBottomSheetScaffold>) {

    /**
     * Comprimir el Bottom Sheet.
     */
    suspend fun collapseIfExpanded() {
        // Does nothing when the sheet is already collapsed, so it can be called at any time.
        if (isExpanded())
            swipeableState.animateTo(
                CustomBottomSheetScaffold.Collapsed,
            )
    }

    /**
     * Expandir el Bottom Sheet; no hace nada si ya está expandido.
     */
    suspend fun expand() {
        if (!isExpanded())
            swipeableState.animateTo(
                CustomBottomSheetScaffold.Expanded,
            )
    }

    /**
     * True only while the current value is Expanded. Any other value counts as not expanded.
     */
    fun isExpanded() = swipeableState.currentValue == CustomBottomSheetScaffold.Expanded
}
