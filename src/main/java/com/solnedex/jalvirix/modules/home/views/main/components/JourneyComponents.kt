/*
 * Renders a journey's estimated duration in large bold red text. Below it goes the arrival text
 * from the mobility state's report for the road of route 1, read through a view model taken from a
 * composition local.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel

@Composable
fun JourneyDetails(journey: Journey, hideArrival: Boolean = false) {
    // The as cast throws if the provided value is not a MobilityViewModel, so any screen using
    // this needs one supplied.
    val vm = MobilityComposables.mobilityComposable.current as MobilityViewModel
    val red = colorResource(R.color.densa)
    // A missing route 1, road or report only hides the arrival line.
    val roadReport = journey.getRoute(1)?.road
        ?.let { vm.mobilityState.findReport(it.id) }

    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // The duration is followed by an apostrophe, so an estimate of 12 shows as 12'. The fixed
        // 70 dp width keeps it aligned with the arrival text.
        Text(
            "${journey.getEstimatedDuration()}'",
            modifier = Modifier.width(70.dp),
            color = red,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        if (!hideArrival && roadReport != null) {
            Text(
                roadReport.arrivalText,
                modifier = Modifier.width(70.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
            )
        }
    }
}
