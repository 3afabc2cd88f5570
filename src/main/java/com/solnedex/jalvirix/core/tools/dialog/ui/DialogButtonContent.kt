package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * RowScope receiver lets these be passed directly as a Button's content.
 */
private val DialogButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancelar")
}

private val DialogOkButtonContent: @Composable RowScope.() -> Unit = {
    Text("OK")
}
