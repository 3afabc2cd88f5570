package app.lifecycle

import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState

/**
 * A site picked in the site modal's search (kind 12): the search closes, the site becomes the
 * modal's site and the map's marker moves to it.
 */
class ToggleAction(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val site = p1 as Site
        (first as (Boolean) -> Unit)(false)
        (second as SiteState).setSite(site)
        (third as CustomMapState).positionState.updateCoord(site)
    }
}
