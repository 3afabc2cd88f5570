/*
 * Label for the expand button: "Menos" when showLess is true, otherwise "Más".
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.StageButtonLabel(showLess: Boolean) {
    return Text(if (showLess) "Menos" else "Más")
}
