package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c0_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.vector.x_2
import serialization.Capacity
import billing.connection.StyledBoxContent
import dispatch.LabelComposable

/**
 * Draws a colored dot followed by a text label in one row.
 */
internal object CapacityIndicator {
    @Composable
    fun renderCapacity(
        capacity: Capacity,
        text: String,
    ) {
        Row(
            horizontalArrangement = androidx.compose.foundation.layout.j_2.a,
            verticalAlignment = androidx.compose.ui.c_2.k,
        ) {
            // The filled circle vector is built on first use and cached
            var icon = StyledBoxContent.circle
            // The vector is built only while the shared cache is empty; after that, every call
            // reuses the stored instance.
            if (icon == null) {
                // The circle is drawn on a 24 by 24 canvas.
                val builder = androidx.compose.ui.graphics.vector.e_2(
                    "Filled.Circle",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                )
                val fill = L_2(s_2.b)
                val nodes = ArrayList<Any>(32)
                // The path draws a circle of radius 10 centred at (12, 12). It starts at the top
                // point (12, 2) and goes counter-clockwise through the left, bottom and right
                // points.
                nodes.add(androidx.compose.ui.graphics.vector.n_2(12.0f, 2.0f))
                // 6.47 and 17.53 are 12 ∓ 5.53, the cubic control offset of about 0.552 × radius
                // 10 for a quarter circle.
                nodes.add(androidx.compose.ui.graphics.vector.k_2(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f))
                // Relative moves of (+10, +10) and then (+10, −10) reach the bottom point (12, 22)
                // and then the right point (22, 12).
                nodes.add(x_2(4.47f, 10.0f, 10.0f, 10.0f))
                nodes.add(x_2(10.0f, -4.47f, 10.0f, -10.0f))
                nodes.add(androidx.compose.ui.graphics.vector.p_2(17.53f, 2.0f, 12.0f, 2.0f))
                nodes.add(androidx.compose.ui.graphics.vector.j_2.c)
                androidx.compose.ui.graphics.vector.e_2.a(builder, nodes, fill)
                icon = builder.b()
                StyledBoxContent.circle = icon
            }
            // No content description is given: the dot only carries color, and the label next to
            // it carries the text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = Color(capacity.color),
            )
            Spacer(modifier = c0_2.o(Modifier, 6))
            LabelComposable.render(
                text = text,
                background = null,
            )
        }
    }
}
