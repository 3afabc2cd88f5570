package mapstate

import android.content.Context
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.CoordMarkerState
import geocoding.SiteFinder
import ui.rememberToastState

/**
 * The map of a screen: its camera, the user's marker (a new one until the first location fix when
 * none is given), the device's rotation sensors, the geocoder and the location client.
 */
@Composable
fun rememberCustomMapState(
    cameraPositionState: MapCameraHelper,
    positionState: CoordMarkerState?,
    onLongPressedSite: (Site?) -> Unit,
    onPositionUpdate: ((Coord) -> Unit)?,
    onLoadCurrentSite: (Site) -> Unit,
): CustomMapState {
    val context = LocalContext.current
    val toastState = rememberToastState()
    return remember(cameraPositionState, positionState) {
        CustomMapState(
            SiteFinder(context, 24),
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
            cameraPositionState,
            positionState ?: CoordMarkerState(Coord(), MarkerState()),
            toastState,
            onLongPressedSite,
            onPositionUpdate ?: {},
            onLoadCurrentSite,
            LocationManager(context),
        )
    }
}
