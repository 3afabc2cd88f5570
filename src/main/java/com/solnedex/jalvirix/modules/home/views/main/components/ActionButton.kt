/*
 * Shows a single full-width button labelled OK inside a row padded by 8 dp. The click handler is
 * fixed at construction, so every call to Content reuses that same action.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ActionButton(private val onClick: () -> Unit) {

    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(8.dp)
        ) {
            Button(modifier = Modifier.fillMaxWidth(),
                onClick = onClick) {
                Text("OK")
            }
        }
    }
}
