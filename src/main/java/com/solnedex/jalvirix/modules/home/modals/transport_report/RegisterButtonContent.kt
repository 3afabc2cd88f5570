/*
 * Supplies the fixed label text placed inside a register button's row content.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.RegisterButtonContent() {
    Text(text = "REGISTRAR")
}
