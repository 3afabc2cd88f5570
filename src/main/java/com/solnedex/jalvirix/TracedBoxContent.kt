package com.solnedex.jalvirix

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import appstate.AppState
import app.list.ExplorerComposeBlock

/**
 * Wraps content in an ExplorerComposeBlock named by tag, always at column index 2.
 */
@Composable
fun BoxScope.TracedBoxContent(
    modifier: Modifier,
    tag: String,
    configViewModel: AppState,
    content: @Composable BoxScope.() -> Unit,
) = AlignedColumn(
    modifier = modifier,
    content = ExplorerComposeBlock(blockName = tag, columnIndex = 2, appState = configViewModel, content),
)
