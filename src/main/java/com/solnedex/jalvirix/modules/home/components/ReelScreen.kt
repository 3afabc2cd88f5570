package com.solnedex.jalvirix.modules.home.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dispatch.PlayerScreenKt

/**
 * The reels screen opened from the explorer: the player screen with its own remembered state; back
 * closes it.
 */
@Composable
fun ReelScreen(onClose: () -> Unit) {
    PlayerScreenKt.PlayerScreen(null, onClose, currentComposer, 0)
}
