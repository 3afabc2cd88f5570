/*
 * Builds the home screen from the screen's state holders and from composition locals for mobility,
 * auth and defaults, then hands everything to a styled box with top and bottom slots. A slider
 * progress number is worked out once per composition, from the selected journey or from the
 * mobility store. That number drives both the box and the journey panels. Three keyed effects run
 * side work whenever the settings version, the selected journey or the favorite flag changes. The
 * top slot shows the driver bar and the journey panels only under their own conditions. The bottom
 * slot always holds the explorer.
 */
@file:JvmName("MainViewKt")

package com.solnedex.jalvirix.modules.home.views.main

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import app.journey.state.CompositionLocalDefaults

import actions.SheetActions

import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState
import com.solnedex.jalvirix.modules.home.views.main.components.AdvertisementDialogKt
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.DriverSliderBar
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.AlternativeJourneysSheet
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.JourneyDetails

import billing.connection.StyledBoxContent

/**
 * Home screen content: the explorer below, with the driver and journey panels on top.
 */
@Composable
fun MainView(
    modifier: Modifier,
    state: MainState,
    dialogState: RequestDialogState,
    cardState: JourneyState,
    sites: SiteState,
    sheetState: BottomSheetVisibilityState,
    bottomSheetState: SheetActions,
    mapState: JourneyMapState,
    homeSession: HomeStateHolder,
    onFavorite: () -> Unit,
    onJourneySelected: (Int) -> Unit,
    onViewMarkers: (Boolean) -> Unit,
    onMapReady: (Int) -> Unit,
    onMapNotReady: (Int) -> Unit,
    onMessageListener: (Boolean) -> Unit
) {
    val mainState = state.session
    val mobilityState = MobilityComposables.mobilityComposable.current
    val authState = LocalAuthViewModel.current
    val searchQuery = CompositionLocalDefaults.defaultValues.current
    val journey = mainState.searchQuery.getSelectedJourney()
    val isFavorite = searchQuery.isTaken()
    val coroutineScope = rememberCoroutineScope()
    val sessionState = homeSession.homeSession
    // True only when the defaults are not ready and the mobility store is not loading; it goes to
    // the box as its lock state.
    val area = !searchQuery.isReady() && !mobilityState.mobilityState.isLoading()
    val mobilityStore = mobilityState.mobilityState
    val info = mobilityStore.roadPassengerInfo.value
    // Worked cases: a selected journey with a route from getRoute(1) and no report gives 85 if the
    // user is available and 70 if not. A found report gives 100. A journey without that route
    // gives 0. With no journey, a loading store with a demandStatus above 0 gives 100; anything
    // else gives 0.
    val sliderProgress = when {
        journey != null -> {
            val roadToRide = journey.getRoute(1)
            if (roadToRide != null) {
                val availableToRide = mobilityStore.hasAvailableUser(
                    roadId = roadToRide.roadId,
                    userId = authState.user.id,
                    capacity = roadToRide.from
                )

                val status = mobilityStore.findReport(roadToRide.roadId)
                when (status) {
                    null -> if (availableToRide) 85f else 70f
                    else -> 100f
                }
            } else {
                0f
            }
        }

        mobilityStore.isLoading() && info.demandStatus > 0 -> 100f
        else -> 0f
    }

    val version = mainState.user.value.setting.version
    // The effect is in composition only while version is above 0. If version drops to 0 the effect
    // leaves and its coroutine is cancelled, and each new positive version restarts refreshRoutes.
    if (version > 0) {
        LaunchedEffect(version) {
            refreshRoutes(state)
        }
    }

    // Keyed on the journey, so this reruns on each selection change, including a change to null.
    LaunchedEffect(journey) {
        drawSelectedJourney(mapState, journey, state)
    }

    // Reruns syncTransport each time the favorite flag flips.
    LaunchedEffect(isFavorite) {
        syncTransport(isFavorite, mapState)
    }

    RequestConfirmationDialog(dialogState)

    AdvertisementDialogKt.AdvertisementDialog(currentComposer, 0)

    StyledBoxContent.StyledBox(
        modifier = null,
        sessionState = homeSession,
        lockState = area,
        sliderProgress = sliderProgress,
        topContent = {
            Column {
                if (mobilityState.mobilityState.isLoading()) {
                    // Gets the same progress value that the box gets, so the two stay in step.
                    DriverSliderBar(info, sliderProgress)
                }
                if (journey != null) {
                    // The progress float is passed on as a dp size, so a progress of 85 becomes
                    // 85.dp here.
                    JourneyDetails(state, dialogState, mapState, homeSession, journey, isFavorite, sliderProgress.dp)
                    // The journeys list is read during composition, so the sheet recomposes when
                    // that value changes.
                    AlternativeJourneysSheet(
                        state.session.searchQuery.journeys.value,
                        bottomSheetState,
                        JourneySelectHandler(coroutineScope, state, sessionState),
                        {
                            // Uses the scope from rememberCoroutineScope, so the collapse is not
                            // restarted by recomposition and is cancelled when MainView leaves
                            // composition.
                            coroutineScope.launch {
                                sessionState.collapseIfExpanded()
                            }
                        }
                    )
                }
            }
        },
        bottomContent = {
            MainExplorerContent(
                modifier,
                state,
                cardState,
                mapState,
                sites,
                bottomSheetState,
                journey,
                isFavorite,
                onJourneySelected,
                onViewMarkers,
                onMapReady,
                onMapNotReady,
                onMessageListener,
                coroutineScope,
                homeSession,
                onFavorite,
                sheetState
            ).invoke(currentComposer, 0)
        }
    )
}
