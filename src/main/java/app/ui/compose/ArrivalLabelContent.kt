/*
 * Supplies a fixed row label asking how soon the arrival is.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ArrivalLabelContent {

    @Composable
    fun RowScope.Label() {
        Text("¿En cuánto llega?")
    }
}
