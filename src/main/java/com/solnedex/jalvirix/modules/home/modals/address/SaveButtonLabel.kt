/*
 * Supplies the fixed save-button text as content for a RowScope button slot.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val SaveButtonLabel: @Composable RowScope.() -> Unit = {
    Text("GUARDAR")
}
