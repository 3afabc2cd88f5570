package com.solnedex.jalvirix.modules.home.states

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.mutableStateOf

/**
 * Estado de visibilidad de un BottomSheet.
 */
class BottomSheetVisibilityState(val visibleState: MutableTransitionState<Boolean>) {

    /**
     * Starts as null, meaning no value is pending.
     */
    val pendingValue = mutableStateOf<Any?>(null)
}
