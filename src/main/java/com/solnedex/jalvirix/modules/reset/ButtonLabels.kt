package com.solnedex.jalvirix.modules.reset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Labels of the reset screen's buttons, wrapped once in ResetComposableSingletons.
 */
object ButtonLabels {
    @JvmField
    val recoverButton: @Composable RowScope.() -> Unit = { Text("RECUPERAR") }

    @JvmField
    val loginButton: @Composable RowScope.() -> Unit = { Text("ACCEDER") }
}
