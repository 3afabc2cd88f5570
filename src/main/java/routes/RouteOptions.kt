package routes

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Journey

/**
 * Under the map: the route search's status while it runs or after it found nothing, and once a
 * journey is selected, the button that opens the sheet with the journeys found. Nothing shows
 * while a road is picked.
 */
@Composable
fun RouteOptions(
    modifier: Modifier,
    hideOptions: Boolean,
    journey: Journey?,
    journeys: List<Journey>,
    isLoading: Boolean,
    searchStatus: String?,
    onShowJourneys: () -> Unit,
) {
    if (hideOptions) return
    if (isLoading || (journey == null && searchStatus != null)) {
        Card(modifier = modifier) {
            Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(searchStatus ?: "")
            }
        }
    } else if (journey != null) {
        Card(modifier = modifier) {
            TextButton(onClick = onShowJourneys) {
                Text("${journeys.size} Rutas alternativas")
            }
        }
    }
}
