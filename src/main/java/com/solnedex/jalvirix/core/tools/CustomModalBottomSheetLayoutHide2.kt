/*
 * Same behavior as hideSheetFromLayout: suspends while the modal bottom sheet animates hidden.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.hideSheetFromContent() {
    hide()
}
