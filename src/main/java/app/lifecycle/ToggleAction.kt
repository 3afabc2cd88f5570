package app.lifecycle

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState
import tracking.RouteSelectorState

/**
 * Kind 12: a site picked in the site modal's search: the search closes, the site becomes the
 * modal's site and the map's marker moves to it.
 * Kind 14: RouteSelector's "Disponible" switch: turning it on makes the driver available on the
 * selected road, turning it off ends that. Without a road nothing changes.
 */
class ToggleAction(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : (Any?) -> Unit {
    constructor(
        state: RouteSelectorState,
        checked: MutableState<Boolean>,
        selectedRoad: MutableState<Road?>,
        kind: Int,
    ) : this(state, kind, checked, selectedRoad)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            14 -> {
                val road = (third as MutableState<Road?>).value ?: return
                val isChecked = p1 as Boolean
                val state = first as RouteSelectorState
                if (isChecked) state.start(road) else state.stop()
                (second as MutableState<Boolean>).value = isChecked
            }
            else -> {
                val site = p1 as Site
                (first as (Boolean) -> Unit)(false)
                (second as SiteState).setSite(site)
                (third as CustomMapState).positionState.updateCoord(site)
            }
        }
    }
}
