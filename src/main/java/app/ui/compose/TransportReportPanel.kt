/*
 * Shows either a road's report or a consult action inside a route card. It reads the mobility and
 * auth view models from composition locals, looks up a report by road id, and asks whether the
 * signed-in user can consult for that road from route.from. A report takes precedence: its
 * capacity indicator and text are shown, and the consult check result is ignored. With no report
 * and no consult permission the column stays empty.
 */
@file:JvmName("TransportReportPanel")

package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.models.Route
import capacity.TransportRecordCapacity

@Composable
fun ReportSection(route: Route, onDetailClick: () -> Unit = {}) {
    val road = route.road
    // state becomes true once the consult button is tapped, and then the button is replaced by a
    // confirmation text. It is held by remember, so it resets to false when this section leaves
    // the composition.
    var state by remember { mutableStateOf(false) }
    val mobilityViewModel = MobilityComposables.mobilityComposable.current
    val authViewModel = LocalAuthViewModel.current

    // A null result here selects the consult branch below.
    val hasReport = mobilityViewModel.mobilityState.findReport(road.id)
    val canConsult = mobilityViewModel.mobilityState.hasAvailableUser(
        road.id,
        authViewModel.user.id,
        route.from
    )

    Column(modifier = Modifier) {
        if (hasReport != null) {
            val report = hasReport
            // Capacity zero or below shows no indicator. Every positive capacity must be a key in
            // TransportRecordCapacity.byCapacity, because getValue throws when the key is absent.
            report.takeIf { it.capacity > 0 }?.apply {
                CapacityIndicator.renderCapacity(TransportRecordCapacity.byCapacity.getValue(capacity), capacityText)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.People,
                    contentDescription = null,
                    modifier = Modifier,
                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = report.reportText,
                    fontSize = 12.sp
                )
            }
        } else if (canConsult) {
            if (state) Text("Consulta enviada!", modifier = Modifier.padding(6.dp))
            else IconButton({
                state = true
                onDetailClick()
            }, modifier = Modifier.height(36.dp).padding(4.dp)) {
                Spacer(modifier = Modifier.height(0.dp))
                Text("Consultar", fontSize = 12.sp)
            }
        }
    }
}
