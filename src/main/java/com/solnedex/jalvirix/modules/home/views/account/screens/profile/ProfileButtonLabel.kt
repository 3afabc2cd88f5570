/*
 * Supplies profile button text as a RowScope composable. Value 0 shows GUARDAR and any other value
 * shows ACTUALIZAR; SAVE and UPDATE are the preset instances.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ProfileButtonLabel(private val text: Int) {

    @Composable
    operator fun RowScope.invoke() = when (text) {
        0 -> Text("GUARDAR")
        else -> Text("ACTUALIZAR")
    }

    companion object {
        val SAVE = ProfileButtonLabel(0)
        val UPDATE = ProfileButtonLabel(1)
    }
}
