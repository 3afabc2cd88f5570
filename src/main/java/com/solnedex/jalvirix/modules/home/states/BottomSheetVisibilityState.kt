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

    /**
     * The value is written before the visible flag, so code reacting to the flag already finds it.
     */
    fun show(value: Any?) {
        pendingValue.value = value
        visibleState.targetState = true
    }
}
