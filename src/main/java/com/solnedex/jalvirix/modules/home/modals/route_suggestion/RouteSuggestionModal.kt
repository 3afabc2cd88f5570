/*
 * Builds the route-suggestion screen from one RouteSuggestionState: a header, an instruction text,
 * the map editor and a send button. Back presses and the header's back action both clear the drawn
 * lines through StateActionCallback. The send button launches sendRouteSuggestion and is disabled
 * while the shared sending flag is set.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.ModalAppTheme
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.components.RouteMapEditor
import kotlinx.coroutines.launch

@Composable
fun RouteSuggestionModal(
    state: RouteSuggestionState,
) {
    val scope = rememberCoroutineScope()
    // This flag is remembered across recompositions. sendRouteSuggestion sets it and then clears
    // it, which turns the button's enabled state off and back on.
    var sendingState = remember { mutableStateOf(false) }

    // With enabled = true, every back press is caught while this modal is composed. RESET here and
    // CLOSE below run the same clearing branch.
    BackHandler(enabled = true, onBack = StateActionCallback(state, StateActionCallback.RESET))
    ModalAppTheme {
        OptionsSection.renderOptions(
            title = "SUGERENCIA DE CAMBIO DE RUTA",
            onBack = StateActionCallback(state, StateActionCallback.CLOSE),
        )
        Column(
            modifier = Modifier.padding(5.dp)
        ) {
            Text(
                "Dibuja encima de la ruta original para corregir desvíos, giros o trazos inexactos. Tu versión ayudará a perfeccionar el mapa y mejorar los recorridos de otros usuarios.",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            RouteMapEditor(Modifier.weight(1f), state)
            Button(
                onClick = { scope.launch { sendRouteSuggestion(state, sendingState) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !sendingState.value
            ) {
                with(SendButtonContent) { Content() }
            }
        }
    }
}
