/*
 * Shows one road acknowledgement as padded text, using the label the transport report setup builds
 * from the line's letter; the AnimatedVisibilityScope receiver means it is only callable inside an
 * AnimatedVisibility block, such as the one in RoadAcknowledgementCard.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.shared.setup.TransportReportSetup

@Composable
fun AnimatedVisibilityScope.AcknowledgementLabelContent(setup: TransportReportSetup, line: Line) {
    Row(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(text = setup.roadAcknowledgementLabel(line.letter))
    }
}
