/*
 * Shows a cancel button's content: the "CANCELAR" label followed by a close icon.
 */
package app.home.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solnedex.jalvirix.R

object CancelButtonContent {
    @Composable
    fun RowScope.Content(){
        Text("CANCELAR")
        Icon(
            painter = painterResource(
                id = R.drawable.ic_outline_close_24),
            contentDescription = "close"
        )
    }
}
