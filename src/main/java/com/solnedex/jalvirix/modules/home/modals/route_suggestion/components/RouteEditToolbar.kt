/*
 * Renders a full-width strip that switches the route map between drawing and moving and undoes the
 * last change. It keeps no state of its own. The chosen radio option is reported through onEdit or
 * onMove, and the undo button calls onUndo directly, so the caller owns both the mode and the edit
 * history.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.RadioButtonOrientation
import com.solnedex.jalvirix.core.tools.RadioGroup

@Composable
fun RouteEditToolbar(onUndo: () -> Unit, onEdit: () -> Unit, onMove: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Option 0 starts selected, which matches the editor's default of draw mode. Any
                // selected id other than 0 is routed to onMove.
                RadioGroup(
                    modifier = Modifier.weight(.75f),
                    options = listOf(RadioButtonOption(0, "Dibujar"), RadioButtonOption(1, "Mover")),
                    0,
                    orientation = RadioButtonOrientation.Horizontal,
                    onOptionSelected = { if (it == 0) onEdit() else onMove() }
                )
                // The button has no weight, so it is measured at its natural size. As the only
                // weighted child, the radio group fills the rest of the row.
                Button(
                    onClick = onUndo,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.Black)
                ) { Icon(imageVector = Icons.AutoMirrored.Filled.Undo, contentDescription = null) }
            }
        }
    )
}
