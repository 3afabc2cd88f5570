/*
 * Holds one shared button-content lambda that draws the fixed send label inside a row.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object SendButtonLabel {
    val instance: @Composable RowScope.() -> Unit = {
        Text("ENVIAR")
    }
}
