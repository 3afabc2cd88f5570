/*
 * Keeps secondsElapsed in step with the age of a transport record and runs until its coroutine is
 * cancelled.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableIntState
import com.solnedex.jalvirix.shared.mobility.TransportRecord
import kotlinx.coroutines.delay

suspend fun transportRecordTimer(
    transportRecord: TransportRecord,
    secondsElapsed: MutableIntState,
) {
    // Updates the elapsed seconds once per minute
    while (true) {
        // The timestamp is treated as epoch milliseconds, so a 150000 ms gap gives 150.
        secondsElapsed.intValue = ((System.currentTimeMillis() - transportRecord.timestamp) / 1000).toInt()
        delay(60000)
    }
}
