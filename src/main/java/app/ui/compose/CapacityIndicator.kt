/*
 * Draws a single row with a small filled circle tinted by the capacity's colour, a 6 dp gap, and
 * then the label text with no background. The circle vector is built on the first render and
 * stored in the shared `StyledBoxContent.circle` field. Every later render reads that stored
 * vector and does not build it again.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import capacity.TransportRecordCapacity
import billing.connection.StyledBoxContent
import dispatch.LabelComposable

internal object CapacityIndicator {
    @Composable
    fun renderCapacity(
        capacity: TransportRecordCapacity,
        text: String,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The filled circle vector is built on first use and cached
            var icon = StyledBoxContent.circle
            // The vector is only built when the shared field is still null. Once it is stored,
            // every later call and every other caller reading the field gets the same instance.
            if (icon == null) {
                val builder = ImageVector.Builder(
                    "Filled.Circle",
                    24.0f.dp, 24.0f.dp, 24.0f, 24.0f,
                )
                val fill = SolidColor(Color.Black)
                val nodes = ArrayList<PathNode>(32)
                // The path is a radius-10 circle centred at (12, 12) in the 24-unit viewport. It
                // starts at the top (12, 2) and curves to the left point (2, 12). A relative move
                // of (10, 10) reaches the bottom (12, 22), and a move of (10, -10) reaches the
                // right point (22, 12). It then curves back to the top.
                nodes.add(PathNode.MoveTo(12.0f, 2.0f))
                nodes.add(PathNode.CurveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f))
                nodes.add(PathNode.RelativeReflectiveCurveTo(4.47f, 10.0f, 10.0f, 10.0f))
                nodes.add(PathNode.RelativeReflectiveCurveTo(10.0f, -4.47f, 10.0f, -10.0f))
                nodes.add(PathNode.ReflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f))
                nodes.add(PathNode.Close)
                builder.addPath(nodes, fill = fill)
                icon = builder.build()
                StyledBoxContent.circle = icon
            }
            // A null content description leaves the icon without its own accessibility label, so
            // the label text carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = Color(capacity.color),
            )
            Spacer(modifier = Modifier.width(6.dp))
            LabelComposable.render(
                text = text,
                background = null,
            )
        }
    }
}
