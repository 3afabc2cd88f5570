/*
 * Draws the explorer's journey map and the small composables around it: the map shows other
 * transports, the selected road, a post's highlighted area, the input-site markers and each stage
 * step as a coloured polyline. The map's camera and transport markers come from the shared
 * JourneyMapState, which is initialized once and then animated whenever the own transport's
 * coordinate or the other positions change. Marker and route-marker clicks are passed through
 * JourneyCallbacks with the same map state. LinePhoto and SiteEntry are separate pieces that show
 * a journey's line photo and one site-input card.
 */
@file:JvmName("MapComposablesKt")

package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberMarkerState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityManager
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.core.tools.EntryCard
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.core.tools.map.CustomMap
import com.solnedex.jalvirix.core.tools.map.bitmapDescriptorFromResource
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.SelectedSiteHandler
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyCallbacks
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import util.rememberDialogState
import actions.SheetActions
import locals.LocalAppState
import app.share.JourneyRepository
import com.solnedex.jalvirix.shared.mobility.Transport
import java.util.Locale

@Composable
fun JourneyMap(
    mapState: JourneyMapState,
    inputMarkers: Map<Int, SelectedSiteHandler>,
    stageSteps: List<Step>,
    isLocationEnabled: Boolean,
    post: Post?,
    road: Road?,
    onPostClick: () -> Unit,
) {
    val mobilityManager = LocalMobilityManager.current
    val settings = LocalAppState.current.getConfig()
    // Excludes the own transport by id, so only other transports are drawn and used for camera
    // animation.
    val positions = mapState.transports.values.filter { it.id != mapState.ownTransport.id }
    val transport = JourneyRepository.getInstance().state.value as Transport
    // The map is padded by 400 while the mobility state is still loading, and by 0 once it has
    // finished.
    val bottomPadding =
        if (!mobilityManager.mobilityState.isLoading()) 0 else 400
    LaunchedEffect(Unit) {
        mapState.initialize()
    }
    // Keyed on the coordinate and the filtered list, so a change in either restarts the effect and
    // cancels any animation still running.
    LaunchedEffect(transport.coord, positions) {
        animateToTransports(transport, positions, mapState)
    }
    CustomMap(
        modifier = Modifier.padding(bottom = bottomPadding.dp),
        state = mapState.customMapState,
        markerResId = 2131165535,
        trackLocation = isLocationEnabled,
        anchor = Offset(0.5f, 0.5f),
    ) {
        if (road != null) {
            drawRoad(road, positions)
        }
        // The yellow circle is drawn only when the post has a point; tapping it forwards to
        // onPostClick.
        if (post?.point != null) {
            Circle(
                center = post.point.toLatLng(),
                clickable = true,
                fillColor = Color.Yellow.copy(alpha = 0.25f),
                radius = 500.0,
                onClick = { onPostClick() },
            )
        }
        // Input markers stay composed but are hidden until their site state holds a site.
        inputMarkers.values.forEach { inputMarker ->
            Marker(
                state = inputMarker.markerState,
                icon = bitmapDescriptorFromResource(inputMarker.icon),
                visible = inputMarker.siteState.site != null,
                zIndex = 1f,
            )
        }
        // key keeps each marker's composition tied to its map key, so adding or removing
        // transports does not shift state between markers.
        mapState.markers.forEach { (markerKey, markerState) ->
            key(markerKey) {
                // A missing tint draws the icon with 0L and stays visible; only an explicit 0L
                // tint hides the marker.
                val tint = mapState.transportColors[markerKey]
                Marker(
                    state = markerState,
                    anchor = Offset(0.5f, 0.5f),
                    icon = bitmapDescriptorFromResource(2131165538, tint ?: 0L),
                    tag = markerKey,
                    visible = tint == null || tint != 0L,
                    zIndex = 1f,
                    onClick = { JourneyCallbacks(mapState, 2)(it) as Boolean },
                )
            }
        }
        // Steps with a route take their company colour as a solid line; steps without one use a
        // themed colour with a dotted pattern of 20-pixel gaps.
        stageSteps.forEach { step ->
            val (color, pattern) =
                if (step.route != null) {
                    // Company colours are "#RRGGBB"; prefix an opaque alpha channel
                    val hex = step.route.road.line.company.color.substring(1).uppercase(Locale.ROOT)
                    // For example "#1A2B3C" becomes "1A2B3C", then "FF1A2B3C", parsed as
                    // 0xFF1A2B3C.
                    Color(("FF" + hex).toLong(16)) to null
                } else {
                    colorResource(2131034173) to listOf<PatternItem>(Dot(), Gap(20f))
                }
            Polyline(
                points =
                    step.coords.mapNotNull { coord ->
                        if (coord == null) null else LatLng(coord.lat, coord.lng)
                    },
                color = color,
                pattern = pattern,
            )
        }
        // Route markers are only composed when the config enables them.
        if (settings.showRouteMarkers) {
            RouteMarkers(stageSteps) { JourneyCallbacks(mapState, 3)(it) }
        }
    }
}

@Composable
fun LinePhoto(
    modifier: Modifier,
    journey: Journey,
    journeyState: SheetActions,
) {
    // Only the route at index 1 is used; nothing is shown when it or its road is missing.
    val route = journey.getRoute(1)
    if (route?.road != null) {
        val line = route.road.line
        // The caller's modifier is chained after the click and the 125dp size.
        AsyncImage(
            model = line.photo,
            contentDescription = "",
            modifier =
                Modifier
                    .clickable { journeyState.openLine(line) }
                    .size(125.dp)
                    .then(modifier),
        )
    }
}

@Composable
fun RouteMarkers(
    stageSteps: List<Step>,
    onClick: (Step) -> Unit,
) {
    // Steps without a route get no marker.
    stageSteps.forEach { step ->
        val route = step.route
        if (route != null) {
            // The marker sits at the step's equidistant coordinate.
            val position = step.findEquidistantCoord().toLatLng()
            // rememberMarkerState keeps the first position for each roadId, so a later change in
            // the step's coordinates does not move an existing marker.
            key(route.roadId) {
                Marker(
                    state = rememberMarkerState(position = position),
                    icon = bitmapDescriptorFromResource(R.drawable.static_marker),
                    snippet = "Toca para sugerir el cambio.",
                    title = "¿Ruta incorrecta?",
                    onInfoWindowClick = { onClick(step) },
                )
            }
        }
    }
}

@Composable
@JvmName("SiteEntry")
fun SiteEntry(
    inputMarkerState: SelectedSiteHandler,
    inputText: String,
    isSearching: Boolean,
    progressBarColor: Color,
    onClick: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Starts from an empty list until the categories LiveData emits.
    val suggestions by inputMarkerState
        .categoryState.categoriesViewModel
        .categories
        .observeAsState(emptyList())
    val dialogState = rememberDialogState()
    val auth = inputMarkerState.authState
    val siteInputBaseColor =
        if (isSearching) progressBarColor else Color.LightGray
    val site = inputMarkerState.siteState.site
    val address = site?.address
    // The title prefers the address alias, then the site title, and falls back to the typed text,
    // shown grey when neither exists.
    val alias = address?.alias ?: site?.title
    val titleColor = if (alias != null) Color.Black else Color.Gray
    // Re-runs restoreCategory with the current site each time the suggestions list changes.
    LaunchedEffect(suggestions) {
        inputMarkerState.restoreCategory(site)
    }
    // The same dialog state is handed to SiteEntryActions, so actions there can open this dialog.
    RequestConfirmationDialog(dialogState)
    EntryCard(
        title = alias ?: inputText,
        titleColor = titleColor,
        singleLine = true,
        maxLines = 5,
        containerColor = siteInputBaseColor,
        icon = inputMarkerState.icon,
        onClick = { onClick() },
    ) {
        SiteEntryActions(site, auth, address, onConfirm, dialogState)
    }
}
