package com.solnedex.jalvirix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appstate.AppState

/**
 * Wraps content in the label badge named by tag, in an aligned column.
 */
@Composable
fun BoxScope.TracedBoxContent(
    modifier: Modifier,
    tag: String,
    configViewModel: AppState,
    content: @Composable ColumnScope.() -> Unit,
) = AlignedColumn(
    modifier = modifier,
    content = { LabelBadgeContent(tag, configViewModel) { content(this) } },
)

/**
 * The label as a badge above the content (none for "RELEASE"); the caller's content runs only while
 * the app state's contentVisible holds true.
 */
@Composable
fun LabelBadgeContent(label: String, appState: AppState, content: @Composable () -> Unit) {
    if (!listOf("RELEASE").contains(label)) {
        Text(
            text = label, modifier = Modifier.background(color = Color.Red, shape = RectangleShape).padding(2.dp).fillMaxWidth(),
            color = Color.White, textAlign = TextAlign.Center
        )
    }
    if (appState.contentVisible.value) {
        content()
    }
}
