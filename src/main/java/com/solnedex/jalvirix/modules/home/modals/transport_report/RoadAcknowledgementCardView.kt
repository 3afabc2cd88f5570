/*
 * Shows a road acknowledgement label for a line, then fades and shrinks it away and reports when
 * it has gone. A coroutine keyed on index waits, hides the content, waits again while the exit
 * animation runs, and only then calls onDisappear.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import kotlinx.coroutines.delay

@Composable
fun RoadAcknowledgementCard(
    index: Int,
    line: Line,
    onDisappear: () -> Unit
) {
    val setup = LocalSetupViewModel.current.transportReportSetup.value
    val visible = remember { mutableStateOf(true) }

    // One value drives both the delays and the exit tweens, so the second 5000 ms delay matches
    // the full fade and shrink length.
    val displayDuration = 5000
    // A new index restarts the timer from the beginning, while recomposition with the same index
    // leaves it running.
    LaunchedEffect(index) {
        delay(displayDuration.toLong())
        visible.value = false
        delay(displayDuration.toLong())
        onDisappear()
    }

    AnimatedVisibility(
        visible = visible.value,
        exit = fadeOut(animationSpec = tween(displayDuration)) +
                shrinkVertically(animationSpec = tween(displayDuration))
    ) {
        AcknowledgementLabelContent(setup, line)
    }
}
