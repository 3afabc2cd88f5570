/*
 * Renders one category of the address form as a full-width button tinted with its accent colour,
 * showing the icon and then the title. A click passes the title itself to onClick, not an index,
 * so the caller identifies the category by its text.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A category of the address form: its icon and title on its accent colour. A click hands on the
 * category's title.
 */
@Composable
fun CategoryButton(
    isEnabled: Boolean,
    title: String,
    icon: @Composable () -> Unit,
    accentColor: Color,
    onClick: (String) -> Unit
) {
    // When isEnabled is false the button ignores clicks, and Material draws its disabled colours
    // instead of accentColor.
    Button(
        onClick = { onClick(title) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = accentColor, contentColor = Color.White)
    ) {
        // The spacer keeps 8dp between whatever the icon lambda draws and the title.
        Row {
            icon()
            Spacer(Modifier.width(8.dp))
            Text(title)
        }
    }
}
