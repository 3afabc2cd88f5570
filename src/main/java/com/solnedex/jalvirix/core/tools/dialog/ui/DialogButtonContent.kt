/*
 * Shared button labels as row-scoped composable lambdas that dialog buttons can reuse.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DialogButtonContent {
@JvmField val CANCEL: @Composable RowScope.() -> Unit = {
    Text("Cancelar")
}

@JvmField val CONFIRM: @Composable RowScope.() -> Unit = {
    Text("OK")
}
}
