/*
 * Holds the send button's label as a RowScope extension, which is called inside Button's content.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object SendButtonContent {
    @Composable
    fun RowScope.Content(){
        Text("ENVIAR")
    }
}
