/*
 * Lists every road of the given lines under a "Líneas" title, inside a full-width column centred
 * horizontally. Only the inner column scrolls, so the title stays in place.
 */
package app.company

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.tools.TitledSection
import app.ui.compose.RoadCard

@Composable
fun showLines(lines: List<Line>) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitledSection("Líneas", null)
        Column(modifier = Modifier.verticalScroll(scrollState)) 
        {
            // Flattens lines into their roads in list order, with one card per road; an empty list
            // leaves just the title.
            for (l in lines) {
                for (r in l.roads) {
                    RoadCard(r)
                }
            }
        }
    }
}
