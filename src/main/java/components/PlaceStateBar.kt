/*
 * Shows the delete/cancel row only while the PlaceState snapshot reports selectable, and takes
 * both the button state and the count from its deleted list.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.screen.CancelButtonContent
import app.home.screen.StateAction
import com.solnedex.jalvirix.modules.home.states.PlaceState

/**
 * Barra del modo selección de "Mis Lugares": eliminar lo marcado (activa si hay algo marcado) y
 * cancelar la selección. Fuera del modo selección no muestra nada.
 */
@Composable
fun renderPlaceState(placeState: PlaceState, onDelete: () -> Any?) {
    // getState is read once per composition, so both buttons see the same selectable flag and
    // deleted list.
    val placeData = placeState.getState()
    if (placeData.selectable) {
        Row(Modifier.fillMaxWidth().padding(10.dp)) {
            // Enabled only when deleted has entries, and the label shows the same count: three
            // marked places give an enabled "ELIMINAR (3)", and none give a disabled "ELIMINAR
            // (0)".
            Button(onClick = { onDelete() }, enabled = placeData.deleted.isNotEmpty(), modifier = Modifier.weight(1f)) {
                Icon(painterResource(2131165396), "delete")
                Text("ELIMINAR (${placeData.deleted.size})")
            }
            // The StateAction is remembered per placeState so recompositions reuse one click
            // handler, and it is cast to a plain function to serve as onClick.
            OutlinedButton(onClick = remember(placeState) { StateAction(placeState, 0) } as () -> Unit, modifier = Modifier.weight(1f)) {
                with(CancelButtonContent) { Content() }
            }
        }
    }
}
