/*
 * Shows a two-column bar of road demand figures for a driver, and calls speakRoadInfo whenever the
 * readable text changes. Nothing is composed while demandStatus is 0. The left column takes 60% of
 * the width for the request, search and potential gain texts. The right column takes 40% for
 * today's interested and gain texts under a fixed header.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnedex.jalvirix.R.color
import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo

@Composable
fun DriverSliderBar(
    roadPassengerInfo: RoadPassengerInfo,
    size: Float,
) {
    val context = LocalContext.current
    // Returning here skips both the effect and the layout, so a status of 0 leaves an empty slot.
    // If the status later turns non-zero, the effect enters composition anew and calls
    // speakRoadInfo again, even when the text is unchanged.
    if (roadPassengerInfo.demandStatus == 0) return

    val readableText = roadPassengerInfo.readableText
    // Keyed on readableText alone, so recompositions caused by other fields do not repeat the
    // call. A new text cancels any still-running call and starts another.
    LaunchedEffect(readableText) {
        speakRoadInfo(roadPassengerInfo, context)
    }

    // The height comes from the caller's size in dp and includes the 8 dp padding, so with size
    // 100 the texts get 84 dp of vertical room.
    Row(
        modifier = Modifier
            .height(size.dp)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Lado izquierdo: datos de demanda
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            modifier = Modifier.weight(0.6f)
        ) {
            Text(text = roadPassengerInfo.requestText, color = Color.Yellow, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(text = roadPassengerInfo.searchText, color = Color.LightGray, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(
                text = roadPassengerInfo.potentialGainText,
                color = colorResource(id = color.divider),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Lado derecho: información de hoy
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(0.4f)
        ) {
            Text(text = "HOY", fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

            Text(
                text = roadPassengerInfo.interestedTodayText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = roadPassengerInfo.gainTodayText,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
