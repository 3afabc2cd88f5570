/*
 * Hosts the reset form in a vertically scrollable, horizontally centered column, with a coroutine
 * scope tied to this composition for the submit button, and overlays a processing dialog while a
 * reset is in flight.
 */
package com.solnedex.jalvirix.modules.reset

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solnedex.jalvirix.AlignedColumn
import com.solnedex.jalvirix.core.tools.dialog.ui.ProcessingDialog

@Composable
fun ResetView(state: ResetState, onNavigateToRoot: () -> Unit) {
    val scrollState = rememberScrollState()
    val formState = state.formState
    val scope = rememberCoroutineScope()

    // Reading loading.value makes the dialog appear and vanish as reset toggles it.
    if (state.loading.value) ProcessingDialog("Recuperando...")

    AlignedColumn(Modifier.verticalScroll(scrollState).padding(vertical = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        LoginColumnContent(formState, scope, state, onNavigateToRoot)
    }
}
