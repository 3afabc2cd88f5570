@file:JvmName("IdTextFormatter")

package markers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.CoordMarkerState
import com.solnedex.jalvirix.shared.models.Coord

/**
 * The marker of a site modal's map, first at the site (or at a blank coord without one).
 */
@Composable
fun rememberCoordMarkerState(site: Site?): CoordMarkerState = remember {
    val coord: Coord = site ?: Coord()
    CoordMarkerState(coord, MarkerState(LatLng(coord.lat, coord.lng)))
}
