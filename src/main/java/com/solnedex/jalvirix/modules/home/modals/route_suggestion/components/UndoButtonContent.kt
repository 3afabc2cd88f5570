/*
 * Supplies the undo button's row content: an undo icon, a spacer and the label, with the same text
 * used as the icon's content description. INSTANCE wraps Content in a lambda so it can be passed
 * where a RowScope composable slot is expected.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class UndoButtonContent {
    companion object {
        @Composable
        fun RowScope.Content() {
            Icon(Icons.AutoMirrored.Filled.Undo, contentDescription = "Deshacer")
            Spacer(Modifier.padding(6.dp))
            Text("Deshacer")
        }

        /** The content as a composable lambda, for RouteComponentComposables. */
        @JvmField val INSTANCE: @Composable RowScope.() -> Unit = { Content() }
    }
}
