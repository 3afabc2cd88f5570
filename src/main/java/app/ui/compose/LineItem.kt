/*
 * Draws a card for a transit line: a first row with the transport name and its frequency, a second
 * row with the company name and an optional price badge, and then any content the caller supplies.
 * The badge appears only when the setup read from a composition local allows ticket prices and a
 * price was given.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.setup.SetupComposables
import com.solnedex.jalvirix.core.setup.SetupViewModel
import androidx.compose.ui.unit.sp

@Composable
fun lineCard(
    line: Line,
    price: String?,
    itemContent: @Composable () -> Unit = { }
) {
    // The composition local value is cast to SetupViewModel, so lineCard must run under a provider
    // whose value has that type, or the cast throws.
    val current = SetupComposables.setupComposable.current as SetupViewModel
    Column(
        modifier = Modifier.padding(horizontal = 5.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = line.transportNameText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "Cada ${line.getFrequencyText()}",
                fontSize = 14.sp,
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = line.company.name,
                fontSize = 12.sp,
            )
            // Both conditions are needed: a null price hides the badge even when prices are
            // enabled, and a given price stays hidden when the setup turns prices off.
            if(current.setup.showTicketPrice && price != null) {
                Spacer(modifier = Modifier.width(10.dp))
                Badge(
                    backgroundColor = Color.Blue,
                    contentColor = Color.White,
                    content = {
                        LabelContent(price, kind = 0).run {
                            Content()
                        }
                    }
                )
            }
        }
        itemContent()
    }
}
