package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.shared.setup.TransportReportSetup

/**
 * Los datos del registro de un transporte: su aforo ("¿Qué tan lleno viene?"), el código de la
 * unidad y una nota.
 */
@Composable
fun TransportReportFields(road: Road, capacity: MutableIntState, unitCode: MutableState<String>, setup: TransportReportSetup, note: MutableState<String>) {
    RoadRequestItem(road, capacity.intValue, true, { capacity.intValue = it.id })
    OutlinedTextField(value = unitCode.value, onValueChange = { unitCode.value = it }, label = { Text(setup.unitCodeLabel) })
    OutlinedTextField(value = note.value, onValueChange = { note.value = it }, label = { Text(setup.noteLabel) })
}
