/*
 * Shows a transport record's last registration time, its capacity with the minutes elapsed, and
 * the unit code and note lines, each only when it is non-empty. The labels for those lines come
 * from the transport report setup. A counter state is handed to transportRecordTimer inside a
 * LaunchedEffect keyed on the record, and its value feeds the minutes figure, so the capacity text
 * recomposes whenever the counter changes.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import capacity.TransportRecordCapacity
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.shared.mobility.TransportRecord
import com.solnedex.jalvirix.shared.setup.TransportReportSetup
import app.ui.compose.CapacityIndicator.renderCapacity

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

@Composable
fun TransportRecordInfo(record: TransportRecord) {
    // The cast requires the provider to hold a TransportReportSetup here. Its unitCodeLabel and
    // noteLabel name the optional lines below.
    val setup = LocalSetupViewModel.current.transportReportSetup.value as TransportReportSetup
    // getValue throws NoSuchElementException when byCapacity has no entry for the record's
    // capacity.
    val recordCapacity = TransportRecordCapacity.byCapacity.getValue(record.capacity)
    // There are no remember keys, so the same state object survives a change of record and is
    // reused by the restarted effect.
    val now = remember { mutableIntStateOf(0) }

    // Restarts whenever a different record is passed; the timer counts the seconds since it.
    LaunchedEffect(record) {
        transportRecordTimer(record, now)
    }

    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.Start) {
        Row {
            Text(text = "Último registro:", fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.width(10.dp))
            // The timestamp is read as epoch milliseconds and converted to the device's current
            // time zone on every recomposition.
            val instant = Instant.fromEpochMilliseconds(record.timestamp)
            val timeZone = TimeZone.currentSystemDefault()
            val local = instant.toLocalDateTime(timeZone)
            // This is a 12-hour format with seconds and a marker. For example, 14:05:09 local time
            // shows as "02:05:09 PM".
            val format = LocalDateTime.Format {
                amPmHour()
                char(':')
                minute()
                char(':')
                second()
                char(' ')
                amPmMarker("AM", "PM")
            }
            Text(text = local.format(format))
        }
        // Capacity label followed by the elapsed minutes
        renderCapacity(
            recordCapacity, "Aforo: <b>${recordCapacity.label}</b>, hace ${now.intValue / 60}'"
        )
        // An empty unit code or note drops its whole line.
        if (record.unitCode.isNotEmpty()) {
            Text(text = "${setup.unitCodeLabel}: ${record.unitCode}")
        }
        if (record.note.isNotEmpty()) {
            Text(text = "${setup.noteLabel}: ${record.note}")
        }
    }
}
