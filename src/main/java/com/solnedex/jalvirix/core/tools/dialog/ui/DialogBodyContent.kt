/*
 * Renders a message dialog's body: the message text in a vertically scrolling column with 16 dp
 * padding, followed by a right-aligned confirm button. MessageDialog passes in the scroll state,
 * the dialog state and the message. Clicking the button writes null into the state's visible
 * value, which MessageDialog reads to stop showing the dialog.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState

/**
 * A composable invoke operator, so an instance can be invoked directly as dialog content.
 */
internal class DialogBodyContent(
    private val scrollState: ScrollState,
    private val state: ConfirmDialogState,
    private val message: String
) {
    @Composable
    operator fun invoke() {
        // With reverseScrolling, a scroll value of 0 means the bottom, so long text opens showing
        // its end and the button.
        Column(
            Modifier
                .verticalScroll(scrollState, reverseScrolling = true)
                .padding(16.dp)
        ) {
            Text(message)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Closes the dialog by clearing the shown message
                TextButton(remember(state) { { state.visible.value = null } }) {
                    DialogButtonContent.CONFIRM(this)
                }
            }
        }
    }
}
