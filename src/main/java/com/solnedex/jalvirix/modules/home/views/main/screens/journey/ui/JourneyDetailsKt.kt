/*
 * Renders the detail bar for one journey: a row that syncs the bottom sheet when tapped, the
 * route's line card, and action buttons that depend on whether the journey is an estimation. View
 * models come from composition locals. The alarm and transport-request controllers are remembered
 * once, and the coroutines that drive them run in this composable's scope. A toggle prompt appears
 * in both modes whenever no search request is active.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import locals.LocalAppState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityViewModel
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState
import com.solnedex.jalvirix.core.tools.dialog.ui.MessageDialog
import com.solnedex.jalvirix.modules.home.alarm.AlarmController
import app.ui.compose.ReportSection
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder
import com.solnedex.jalvirix.modules.home.views.main.components.JourneyDetails as JourneyComponents
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.SearchController
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.launch
import app.ui.compose.lineCard
import app.journey.state.CompositionLocalDefaults

/**
 * isEstimation picks between two layouts: an alarm button for estimations, or a report section and
 * transport prompt otherwise. barHeight fixes the height of the tappable row.
 */
@Composable
fun JourneyDetails(explorerState: MainState, dialogState: RequestDialogState, journeyMapState: JourneyMapState,
                   homeState: HomeStateHolder, currentJourney: Journey, isEstimation: Boolean, barHeight: Dp) {

    val authViewModel = LocalAuthViewModel.current
    val mobilityViewModel = LocalMobilityViewModel.current
    val searchViewModel = CompositionLocalDefaults.defaultValues.current
    val setupViewModel = LocalSetupViewModel.current
    val authUser = authViewModel.user

    // Context
    val appState = LocalAppState.current.getConfig()
    val scope = rememberCoroutineScope()
    val confirmDialogState = remember { ConfirmDialogState() }
    // Neither remember call takes keys, so each controller keeps the authUser, view models and
    // states it was built with, even if later recompositions pass new ones.
    val alarmController = remember { AlarmController(authViewModel, JourneySliderDialogAction(2, confirmDialogState, authUser)) }

    // Alarm and transports
    val route = currentJourney.getRoute(1)!!
    val road = route.road
    // This value is read during composition, so the transport prompt below only updates when this
    // composable recomposes.
    val isTransportRequested = mobilityViewModel.mobilityState.hasRequestOnRoad(road.id)
    val fabIcon = if (authUser.hasActiveAlarm) R.drawable.ic_alarm_on else R.drawable.ic_alarm_off
    // homeSession is the one bottom sheet controller shared by the row click, the search
    // controller and the journey toggle.
    val bottomSheetController = homeState.homeSession

    // Transport Request Controller
    val searchTransportController = remember { SearchController(searchViewModel, explorerState, bottomSheetController, journeyMapState) }

    // Always in the composition. It appears only after the dialog action given to the
    // alarm controller runs.
    MessageDialog(confirmDialogState)

    Column(Modifier.fillMaxWidth()) {
        val iconColor = colorResource(2131034221)
        Row(
            modifier = Modifier
                .height(barHeight)
                .clickable { scope.launch { syncBottomSheet(searchViewModel, bottomSheetController) } }
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                // The report section is left out for estimations, because an estimation has no
                // reportable trip yet.
                lineCard(road.line, currentJourney.ticketPriceText) { if (!isEstimation) ReportSection(route, JourneySliderActions(mobilityViewModel, 2, route, authViewModel)) }
            }

            // Launch Dialogs
            if (isEstimation) {
                // The alarm button appears only when the config allows alarms, and it is disabled
                // while the explorer is loading. Its icon follows authUser.hasActiveAlarm.
                if (appState.isAlarmAvailable) {
                    IconButton(
                        onClick = { scope.launch { sendAlarmTargets(alarmController, currentJourney) } },
                        enabled = !explorerState.isLoading
                    ) {
                        Icon(painter = painterResource(fabIcon), contentDescription = null, tint = iconColor)
                    }
                }
            } else if (setupViewModel.setup.transportRequestEnabled && (isTransportRequested || searchViewModel.isRequested())) {
                JourneyPermissionComposables.showPermissionPrompt(
                    dialogState,
                    !explorerState.isLoading,
                    if (searchViewModel.isRequested()) 2131165412 else 2131165413,
                    { explorerState.reset() },
                    { scope.launch { searchTransportController.toggleTransportRequest() } }, currentComposer, 0
                )
            }

            // This check does not depend on isEstimation, so the toggle prompt can appear next to
            // either the alarm button or the transport prompt.
            if (!searchViewModel.isRequested()) {
                JourneyPermissionComposables.showPermissionPrompt(
                    dialogState,
                    !explorerState.isLoading,
                    if (isEstimation) 2131165587 else 2131165589,
                    { explorerState.reset() },
                    { scope.launch { handleJourneyToggle(explorerState, bottomSheetController, journeyMapState, alarmController) } }, currentComposer, 0
                )
            }

            // For estimations, hideArrival is true, so the journey components are shown without
            // arrival details.
            JourneyComponents(
                journey = currentJourney, hideArrival = isEstimation
            )
        }
    }
}
