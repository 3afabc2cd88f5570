@file:JvmName("MapCameraComposables")

package maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper

/**
 * The camera helper of a map on screen, over its camera position state (a new one by default),
 * sized to the screen's display.
 */
@Composable
fun rememberMapCameraHelper(cameraPositionState: CameraPositionState = rememberCameraPositionState()): MapCameraHelper {
    val displayMetrics = LocalContext.current.resources.displayMetrics
    return remember(cameraPositionState) { MapCameraHelper(cameraPositionState, displayMetrics) }
}
