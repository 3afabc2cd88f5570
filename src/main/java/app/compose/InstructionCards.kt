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

@Composable
fun InstructionCard(
    icon: Int,
    instruction: String,
    title: String = "",
    subtitle: String = "",
    onClick: () -> Unit
) {
    // The whole row, including the icon and subtitle, is a single click target.
    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon at the start, if present
        if (icon != -1) {
            // An icon value of -1 means no icon. Any other value is passed to painterResource as a
            // drawable resource id.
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
            // Title and subtitle default to empty strings, but their Text elements are still
            // placed.
            InstructionText(instruction)
            Text(title)
        }
        // Right side layout
        Text(subtitle)
    }
}
