/*
 * Lays out the explorer screen: an optional driver route selector at the top, then a map area
 * filling the rest, then an optional banner ad. Inside the map area, overlays are stacked on top
 * of the map: an endpoint selector, a line photo, and a bottom column with the journey panel and
 * route options. Road choice flows through roadState from the selector into the map. User actions
 * leave through the int and boolean callbacks, and every boolean callback here is called with
 * true.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer

import com.solnedex.jalvirix.AnimatedVisibilityBlock
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionModal
import appstate.RemoteSettings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Plan
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.BannerAd
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.JourneyPanel
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.EndpointSelector
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.JourneyMap
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.LinePhoto
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.RouteSelector
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import actions.SheetActions
import routes.RouteOptions
import app.journey.state.SearchViewModel

@Composable
internal fun ColumnScope.ExplorerContent(
    setup: SetupViewModel,
    mobility: FirebaseRealtimeDatabase,
    plan: Plan,
    adsState: RemoteSettings,
    roadState: MutableState<Road?>,
    explorerState: MainState,
    homeState: JourneyState,
    hasSelectedRoad: Boolean,
    mapState: JourneyMapState,
    onMapAction: (Boolean) -> Unit,
    routeState: SearchViewModel,
    onSettingsClick: (Int) -> Unit,
    mapInteractionState: SiteState,
    onSearchAction: (Int) -> Unit,
    journey: Journey?,
    journeyState: SheetActions,
    onJourneyAction: (Int) -> Unit,
    onDismiss: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onRouteSelect: (Boolean) -> Unit
) {
    // The selector is only shown when the driver tool is on. A picked road is written into
    // roadState, which the map then reads.
    if (setup.driverToolEnabled.value) {
        RouteSelector(mobility) { roadState.value = it }
    }
    // The weight makes the map area take the height left over after the selector and banner. Box
    // draws its children in order, so each later child lies over the map.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f, true)
    ) {
        // The map is told a road is selected if the caller says so or a road has been picked here.
        // For example, hasSelectedRoad false with a picked road still passes true. Any map action
        // is reported as onMapAction(true).
        JourneyMap(
            mapState,
            explorerState.mapStates,
            explorerState.stepList.value,
            hasSelectedRoad || roadState.value != null,
            homeState.destination.value as Post?,
            roadState.value
        ) { onMapAction(true) }

        // All three conditions must hold. With search enabled and the map loaded, the selector
        // disappears once routeState reports ready.
        if (setup.isSearchEnabled() && !routeState.isReady() && mapState.customMapState.isMapLoaded.value) {
            EndpointSelector(
                explorerState,
                explorerState.searchCount.intValue,
                { onSettingsClick(it) },
                { onSearchAction(it) })
        }
        // The photo is only drawn while there is a journey, pinned to the bottom-left corner.
        journey?.let { route ->
            LinePhoto(Modifier.padding(10.dp).align(Alignment.BottomStart), route, journeyState)
        }
        // The column is aligned to the bottom of the box, so the panel and route options sit over
        // the lower map edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The panel is pushed to the right edge. Its dismiss callback reports true.
            JourneyPanel(
                Modifier.align(Alignment.End),
                explorerState,
                mapState,
                hasSelectedRoad,
                journey,
                onJourneyAction,
                { onDismiss(true) },
                onInfoClick,
                onFavoriteClick
            )
            // The route list gets the journeys found by the search together with the loading flag
            // and search status. Choosing a route reports onRouteSelect(true).
            RouteOptions(
                Modifier.align(Alignment.CenterHorizontally),
                hasSelectedRoad,
                journey,
                routeState.journeys.value,
                explorerState.isLoading,
                explorerState.getScreenState.searchStatus,
                { onRouteSelect(true) }
            )
        }
        // A step's "¿Ruta incorrecta?" marker opens the route correction over the map until it is sent or closed.
        AnimatedVisibilityBlock(explorerState.routeSuggestionState.isLoading.value) { RouteSuggestionModal(explorerState.routeSuggestionState) }
    }
    // The banner needs both an ad config and ads enabled in remote settings. The null check lets
    // the ad unit id be read directly.
    if (plan.mainAdConfig != null && adsState.adsEnabled) {
        BannerAd(plan.mainAdConfig.adUnitId)
    }
}
