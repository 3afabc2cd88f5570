package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * The dialogs' icon button (DialogButtonSlot of kind 1, the place modal's back icon) that calls
 * onClick.
 */
@Composable
fun DialogCloseButton(onClick: () -> Unit) {
    remember(onClick) { DialogButtonSlot(onClick, 1) }.invoke(currentComposer, 0)
}
