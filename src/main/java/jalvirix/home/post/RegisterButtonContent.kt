/*
 * Supplies the fixed Spanish label for the register button's row content.
 */
package jalvirix.home.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.RegisterButtonContent() {
    Text("Registrarme")
}
