package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.setup.setupComposable
import units.fontSp

@Composable
fun lineCard(
    line: Line,
    price: String?,
    itemContent: @Composable () -> Unit = { }
) {
    // Read at the top of the function so the price check below uses this composition's setup.
    val current = setupComposable.current
    Column(
        modifier = Modifier.padding(horizontal = 5.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = c_2.m
    ) {
        Row(
            verticalAlignment = c_2.k
        ) {
            Text(
                text = line.transportNameText,
                fontSize = 18.fontSp,
                fontWeight = t_2.y,
            )
            Spacer(modifier = c0_2.o(Modifier, 6.dp))
            Text(
                text = "Cada ${line.frequencyText}",
                fontSize = 14.fontSp,
            )
        }
        Row(
            verticalAlignment = c_2.k,
        ) {
            Text(
                text = line.company.name,
                fontSize = 12.fontSp,
            )
            // The badge needs both the setup flag and a non-null price. A null price hides it even
            // when prices are enabled.
            if(current.setup.showTicketPrice && price != null) {
                Spacer(modifier = c0_2.o(Modifier, 10.dp))
                Badge(
                    backgroundColor = s_2.i,
                    contentColor = s_2.f,
                    content = {
                        LabelContent(price, kind = 0).run {
                            Content()
                        }
                    }
                )
            }
        }
        // Caller content goes below both rows. The default draws nothing.
        itemContent()
    }
}
