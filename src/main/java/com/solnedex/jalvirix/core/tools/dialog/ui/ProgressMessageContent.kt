/*
 * Draws a progress spinner with its text label to the right, both vertically centred and 15 dp
 * apart; ProcessingDialog constructs an instance with the text and invokes it inside its
 * composition.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ProgressMessageContent(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator()
            Text(text, Modifier.padding(start = 15.dp))
        }
    }

}
