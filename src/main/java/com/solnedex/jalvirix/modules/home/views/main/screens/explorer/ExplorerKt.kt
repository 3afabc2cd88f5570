/*
 * Builds the explorer screen by reading the search view model, the setup view model and the app
 * config from composition locals, and the plan from the session's subscription. It passes these,
 * with the caller's state holders and callbacks, unchanged to ExplorerContent inside a full-size
 * AlignedColumn. It owns only two pieces of remembered state, a selected road and a realtime
 * database object, and hands both down the same way.
 */
@file:JvmName("ExplorerKt")

package com.solnedex.jalvirix.modules.home.views.main.screens.explorer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import locals.LocalAppState
import com.solnedex.jalvirix.AlignedColumn
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import actions.SheetActions
import app.journey.state.CompositionLocalDefaults

@Composable
fun renderExplorer(
    modifier: Modifier,
    mainState: MainState,
    homeState: JourneyState,
    journeyMapState: JourneyMapState,
    siteState: SiteState,
    journeyState: SheetActions,
    journey: Journey?,
    isEnabled: Boolean,
    onJourneyClick: (Int) -> Unit,
    setShowSelectedPost: (Boolean) -> Unit,
    setShowAutocompleteModal: (Int) -> Unit,
    setShowAddressFormModal: (Int) -> Unit,
    setShowReelScreen: (Boolean) -> Unit,
    setShowJourneyList: (Boolean) -> Unit,
    onRefresh: () -> Unit,
    onSearchAction: () -> Unit
) {
    val searchViewModel = CompositionLocalDefaults.defaultValues.current
    val setupViewModel = LocalSetupViewModel.current
    // The plan is read again on every recomposition, so a subscription change shows up the next
    // time this composable runs.
    val plan = mainState.session.subscription().plan
    val appState = LocalAppState.current.getConfig()
    // It starts as null, meaning no road is chosen; remember keeps the holder across
    // recompositions so child updates persist.
    val selectedSite = remember { mutableStateOf<Road?>(null) }
    // remember builds the database object once per composition entry; without it each
    // recomposition would construct a fresh instance.
    val realtimeDatabase = remember { FirebaseRealtimeDatabase() }

    AlignedColumn(
        modifier = modifier
            .fillMaxSize(),
        content = { ExplorerContent(setupViewModel, realtimeDatabase, plan, appState, selectedSite, mainState, homeState, isEnabled, journeyMapState, setShowSelectedPost, searchViewModel, setShowAutocompleteModal, siteState, setShowAddressFormModal, journey, journeyState, onJourneyClick, setShowReelScreen, onRefresh, onSearchAction, setShowJourneyList) }
    )
}
