/*
 * Draws one stage as a collapsible card with a 64 dp header slot, the stage's description and
 * duration, and a toggle button. The details slot opens below with an animation. The expanded flag
 * belongs to each card, and a 1 dp divider closes the card.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Stage

@Composable
fun StageCard(stage: Stage, header: @Composable () -> Unit, details: @Composable () -> Unit) {
    // The card starts collapsed. remember keeps the flag across recompositions, but the flag is
    // lost once the card leaves composition.
    var expanded by remember { mutableStateOf(false) }
    val durationColor = colorResource(2131034221)

    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .size(64.dp)
            ) {
                header()
            }
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(stage.description)
                Text(stage.durationText, color = durationColor)
            }
            // Each click flips expanded, which changes the button label and shows or hides the
            // details.
            Button(
                onClick = { expanded = !expanded },
                modifier = Modifier.width(90.dp)
            ) {
                // expanded is passed as showLess, so an open card offers "Menos" and a closed one
                // offers "Más".
                StageButtonLabel(expanded)
            }
        }
        AnimatedVisibility(visible = expanded) {
            // VisibilityContent needs the AnimatedVisibilityScope that this lambda supplies, so it
            // can only be called inside such a block.
            VisibilityContent(content = details)
        }
        // Divider line below the card
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(2131034222), RectangleShape)
        )
    }
}
