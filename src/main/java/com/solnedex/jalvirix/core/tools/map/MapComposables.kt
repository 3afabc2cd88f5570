/*
 * Draws a Compose Google Map with one rotatable marker at the coordinate held in a CustomMapState,
 * with caller content drawn on top. CustomMap reads position, camera, heading and follow flags
 * from that shared state. It launches effects that recenter the camera, start location updates
 * once permissions are granted and register rotation sensors, then renders the map.
 * bitmapDescriptorFromResource turns a drawable resource, optionally tinted, into the marker icon.
 */
@file:JvmName("MapComposables")

package com.solnedex.jalvirix.core.tools.map

import android.Manifest
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionsRequired
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.modules.home.states.CoordMarkerState
import com.solnedex.jalvirix.shared.models.Coord

@OptIn(ExperimentalPermissionsApi::class)
@Composable
@JvmName("CustomMap")
fun CustomMap(
    modifier: Modifier = Modifier,
    state: CustomMapState,
    markerResId: Int = R.drawable.ic_truck_marker,
    trackLocation: Boolean = true,
    autocenter: Boolean = false,
    zoom: Int = 0,
    heading: Boolean = false,
    anchor: Offset = Offset(0.5F, 1.0F),
    content: @Composable () -> Unit = {},
) {
    val locationSettings = rememberLocationSettings()
    val scope = rememberCoroutineScope()

    val coordState: CoordMarkerState = state.positionState
    val cameraState = state.cameraPositionState
    val coord: Coord = coordState.coord.value
    val cameraPosition: CameraPosition = cameraState.cameraPosition
    val azimuth = state.headingState.floatValue
    val permissions = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )

    // With heading on, the marker image is turned by 180 degrees on top of the bearing offset
    // computed below.
    val headingRotation = if (heading) 180F else 0F

    // Marker rotation relative to the camera bearing, only when the camera does not recenter itself
    val offset = if (autocenter.not() && heading) azimuth - cameraPosition.bearing else 0F

    // Both effects exist only while followState is true, so switching it off removes them from
    // composition and cancels any running recenter.
    if (state.followState.value) {
        // Keyed on coord and azimuth, so each position or heading change cancels the running call
        // and starts a new one.
        LaunchedEffect(coord, azimuth) {
            setPositionAndCenter(
                coord,
                state,
                autocenter,
                zoom
            )
        }
        LaunchedEffect(true) {
            checkLastSiteAtStart(state)
        }
    }

    // Entered only once both location permissions are granted. Because it is keyed on true, it
    // runs once per entry and does not restart when coord changes.
    if (permissions.allPermissionsGranted) DisposableEffect(true) {
        LocationEffect(coord, scope, trackLocation, state)(this)
    }

    LaunchedEffect(true) {
        registerRotationSensors(heading, state)
    }

    Box(modifier = modifier) {
        // Every branch here has empty content, so this draws nothing.
        PermissionsRequired(
            multiplePermissionsState = permissions,
            permissionsNotGrantedContent = {},
            permissionsNotAvailableContent = {},
        ) {}
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraState.googleCameraPositionState,
            uiSettings = MapUiSettings(zoomControlsEnabled = false),
            onMapLongClick = { MapClickHandler(state, 0)(it) },
            onMapLoaded = { state.onMapLoaded(permissions, locationSettings) },
        ) {
            // A fresh MarkerState is built from coord on each recomposition, so the marker moves
            // whenever coord changes. With heading on, autocenter off, azimuth 90 and bearing 30,
            // the rotation is 60 + 180 = 240.
            Marker(
                state = MarkerState(position = LatLng(coord.lat, coord.lng)),
                icon = bitmapDescriptorFromResource(markerResId),
                rotation = offset + headingRotation,
                anchor = anchor,
            )
            content()
        }
    }
}

@Composable
fun bitmapDescriptorFromResource(resId: Int, tint: Long = 0): BitmapDescriptor {
    val context = LocalContext.current
    val drawable = ContextCompat.getDrawable(context, resId)
    drawable!!
    // A tint of 0 means no tint. The Long is narrowed to Int, so a 32-bit ARGB value like
    // 0xFF00FF00 keeps all its bits.
    if (tint != 0L) drawable.setTint(tint.toInt())
    val bitmap = try {
        // The bitmap takes the drawable's intrinsic size, and the bounds match the canvas, so the
        // drawable fills it exactly.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    } catch (e: OutOfMemoryError) {
        null
    }
    bitmap!!
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
