/*
 * Renders a text inside a row in one of three styles chosen by an integer kind; any other kind
 * falls back to plain text.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class LabelContent(
    private val text: String,
    private val kind: Int

) {

    @Composable
    fun RowScope.Content() {
        // Kind 0 is the compact, centered, semibold style that lineCard uses inside its price
        // badge; 1 and unknown values render identically with default styling, and 2 only changes
        // the color to white.
        when (kind) {
            0 -> {
                Text(
                    text,
                    modifier = Modifier.padding(2.dp),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
            1 -> {
                Text(text)
            }
            2 -> {
                Text(
                    text = text,
                    color = Color.White,
                )
            }
            else -> {
                Text(text)
            }
        }
    }
}
