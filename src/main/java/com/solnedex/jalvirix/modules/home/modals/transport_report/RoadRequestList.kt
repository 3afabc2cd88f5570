/*
 * Draws one road's entry in the transport report. It shows a question with an optional requested
 * tag, then a row of selectable options, then details of the road's latest transport record when
 * the road is not selected. The mobility state supplies the request flag and the records, the
 * setup supplies the texts, and SelectableOption.optionMap supplies the options in its own order.
 */
@file:JvmName("RoadRequestList")

package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import options.SelectableOption
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.setup.SetupComposables

@Composable
fun RoadRequestItem(
    road: Road,
    index: Int = 0,
    selected: Boolean = false,
    onClick: (SelectableOption) -> Unit,
    onLongClick: (SelectableOption) -> Unit = {},
) {
    val mobilityViewModel = MobilityComposables.mobilityComposable.current
    val setup = com.solnedex.jalvirix.core.setup.LocalSetupViewModel.current.transportReportSetup.value
    // capacityRequested already starts with a space, so a request joins question and label with
    // two spaces, and without one the text ends in a single trailing space.
    val capacityRequested =
        if (mobilityViewModel.mobilityState.hasRequestOnRoad(road.id)) " " + setup.capacityRoadRequestLabel else ""
    // lastOrNull keeps the final matching record in list order, or null when this road has none.
    val record = mobilityViewModel.mobilityState.transportRecords.value.lastOrNull(){ it.roadId == road.id }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
    ) {
        Text(
            text = setup.capacityRoadQuestion + " " + capacityRequested,
            style = MaterialTheme.typography.body1
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            SelectableOption.optionMap.value.values.forEach { option ->
                ClickableRow(
                    modifier = Modifier.weight(1f),
                    border = if (option.id == index) BorderStroke(2.dp, SolidColor(Color.Red)) else null,
                    color = Color.Transparent,
                    contentColor = Color(option.color),
                    text = option.label,
                    onDismiss = { onClick(option) },
                    openSearchPrompt = { onLongClick(option) }
                )
            }
        }
        // Record details appear only when the road is unselected and a record exists.
        if (!selected) {
            record?.let {
                TransportRecordInfo(it)
            }
        }
    }
}
