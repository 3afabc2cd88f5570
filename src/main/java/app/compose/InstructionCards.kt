/*
 * Renders clickable instruction rows: a general card with an optional icon, an instruction and two
 * extra texts, plus two helpers that build cards from a stage's steps and from a route. Each card
 * the helpers emit hands a Step back through the supplied callback, so the caller decides what
 * tapping a step does.
 */
@file:JvmName("InstructionCards")

package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.InstructionText
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.models.Stage
import com.solnedex.jalvirix.core.models.Step

/**
 * The whole row is clickable. icon is a drawable resource id, and -1 means no image is drawn.
 * title and subtitle default to empty strings, so the route cards show only the instruction.
 */
@Composable
fun InstructionCard(
    icon: Int,
    instruction: String,
    title: String = "",
    subtitle: String = "",
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon at the start, if present
        if (icon != -1) {
            Image(
                painterResource(icon),
                contentDescription = "Icon",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )
        }

        // Left side layout
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            // The weighted column takes whatever width the icon and the trailing subtitle leave,
            // with the title placed under the instruction.
            InstructionText(instruction)
            Text(title)
        }
        // Right side layout
        Text(subtitle)
    }
}

// A walking stage's steps, one card each; the icon follows the step's maneuver (-1, none, when unlisted).
@Composable
fun StepCards(stage: Stage, onStepClick: (Step) -> Unit) = stage.steps.forEach { step ->
    val icon = when (step.maneuver) {
        "turn-slight-left" -> R.drawable.ic_curva_ligeraizquierda
        "uturn-left" -> R.drawable.ic_uturn_left
        "ramp-right" -> R.drawable.ic_tomar_rampaderecha
        "ramp-left" -> R.drawable.ic_tomar_rampaizquierda
        "turn-sharp-right" -> R.drawable.ic_sharp_right
        "turn-merge" -> R.drawable.ic_layers
        "turn-right" -> R.drawable.ic_tomar_derecha
        "uturn-right" -> R.drawable.ic_uturn_right
        "turn-left" -> R.drawable.ic_tomar_izquierda
        "turn-slight-right" -> R.drawable.ic_curva_suave_derecha
        "turn-sharp-left" -> R.drawable.ic_tomar_izquierda
        "straight" -> R.drawable.ic_control_punto_duplicar
        else -> -1
    }
    // Distance goes in the title slot and duration in the trailing slot. For example, "turn-left"
    // gets ic_tomar_izquierda, while an unlisted maneuver such as "fork-left" gets -1 and shows no
    // icon.
    InstructionCard(icon, step.instruction, step.distanceText, step.durationText) { onStepClick(step) }
}

// Boarding and alighting cards of a route; both point at the route's step.
@Composable
fun RouteStepCards(route: Route, onStepClick: (Step) -> Unit) {
    // Both cards go straight into the caller's layout with no wrapping container, so the parent
    // decides how they stack.
    InstructionCard(R.drawable.ic_bajar, "Sube al transporte.") { onStepClick(route.step) }
    InstructionCard(R.drawable.ic_bajar_de_vehiculo, "Baja del transporte.") { onStepClick(route.step) }
}
