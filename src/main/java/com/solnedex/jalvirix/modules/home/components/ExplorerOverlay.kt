package com.solnedex.jalvirix.modules.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

/**
 * The route search's status over the explorer ("Buscando rutas...", "No se encontró una ruta. :("):
 * visible while a status is set and no journey is selected.
 */
class SearchStatusOverlay(state: MainState) {
    val visible: State<Boolean> = derivedStateOf {
        state.getScreenState.searchStatus != null && state.journeyState.getSelectedJourney() == null
    }
}

@Composable
fun ExplorerOverlay(state: MainState) {
    val status = state.getScreenState.searchStatus ?: return
    Box(Modifier.fillMaxWidth().padding(16.dp).background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(12.dp)) {
        Text(status, color = Color.White)
    }
}
