/*
 * Wraps the expandable details of a stage card in a full-width, padded column on a background
 * color, inside the animated visibility block.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.VisibilityContent(content: @Composable () -> Unit) {
    // Modifier order matters here: background comes before padding, so the color also fills the 10
    // dp padding.
    Column(
        modifier = Modifier
            .background(colorResource(2131034205), RectangleShape)
            .padding(10.dp)
            .fillMaxWidth()
    ) {
        content()
    }
}
