/*
 * Hides the acknowledgement after 500 ms, then calls onDisappear after a further duration
 * milliseconds; a duration of 1500 gives 2000 ms in total.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun roadAcknowledgementDisappear(
    duration: Int,
    onDisappear: () -> Unit,
    visible: MutableState<Boolean>,
) {
    delay(500)
    visible.value = false
    delay(duration.toLong())
    onDisappear()
}
