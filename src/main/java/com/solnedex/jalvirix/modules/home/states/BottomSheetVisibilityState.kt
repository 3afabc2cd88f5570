package com.solnedex.jalvirix.modules.home.states

import androidx.compose.animation.core.F_2
import androidx.compose.runtime.mutableStateOf

/**
 * Estado de visibilidad de un BottomSheet.
 */
class BottomSheetVisibilityState(val visibleState: F_2) {

    /**
     * Starts as null, meaning no value is pending.
     */
    val pendingValue = mutableStateOf<Any?>(null)
}
