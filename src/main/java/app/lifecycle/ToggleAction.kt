package app.lifecycle

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.models.Road
import tracking.RouteSelectorState

/**
 * A switch's change handler (kind 14, RouteSelector's "Disponible" switch): turning it on makes
 * the driver available on the selected road, turning it off ends that. Without a road nothing
 * changes.
 */
class ToggleAction(
    private val state: RouteSelectorState,
    private val checked: MutableState<Boolean>,
    private val selectedRoad: MutableState<Road?>,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val road = selectedRoad.value ?: return
        if (isChecked) state.start(road) else state.stop()
        checked.value = isChecked
    }
}
