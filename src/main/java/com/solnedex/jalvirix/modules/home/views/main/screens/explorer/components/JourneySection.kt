/*
 * Lays out a column of floating action buttons over the journey map, each shown under its own
 * condition. It first collects the origin and destination sites from map states 0 and 1, for
 * non-guest users only. That list drives the invite button, the invite dialog and the focus
 * action. Transport requests from other users set the badge count on the report button. A
 * remembered flag opens and closes the invite dialog, and the dialog's confirm callback sends the
 * invite in a coroutine. The other buttons forward to callbacks supplied by the caller.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.BadgedBox
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityViewModel
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.components.AdvertisementDialogKt
import androidx.compose.runtime.currentComposer
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import kotlinx.coroutines.launch

@Composable
fun JourneyPanel(
    modifier: Modifier,
    mainState: MainState,
    journeyMapState: JourneyMapState,
    hideExtras: Boolean,
    journey: Journey?,
    onStepSelected: (Int) -> Unit,
    onNextClick: () -> Unit,
    onSearchClick: () -> Unit,
    onResetClick: () -> Unit,
) {
    val authViewModel = LocalAuthViewModel.current
    val mobilityViewModel = LocalMobilityViewModel.current
    // Origin (key 0) and destination (key 1), only for signed-in users
    var endpoints = emptyList<Site>()
    // Guests get an empty list, which hides the invite button and leaves the focus action with no
    // sites.
    if (!mainState.session.user.value.isGuest) {
        // getValue throws NoSuchElementException when the key is missing, so keys 0 and 1 must
        // both exist in mapStates for signed-in users.
        val origin = mainState.mapStates.getValue(0).siteState.site
        if (origin != null) {
            // Order is kept with the origin first. If only the destination is set, the list holds
            // one site.
            endpoints = endpoints + origin
        }
        val destination = mainState.mapStates.getValue(1).siteState.site
        if (destination != null) {
            endpoints = endpoints + destination
        }
    }
    val scope = rememberCoroutineScope()
    val uid = authViewModel.user.id
    // The user's own requests are dropped. For example, with three requests of which one is the
    // user's, the badge shows 2.
    val requests = mobilityViewModel.mobilityState.transportRequests.value.filter {
        it.userId != uid
    }
    val availableCompanies = mobilityViewModel.companiesState.value
    // Set by the invite button and cleared by either dialog callback.
    var showDialog by remember { mutableStateOf(false) }

    if (showDialog) {
        AdvertisementDialogKt.ItemDialog(
            endpoints,
            { request: Any? ->
                scope.launch { mainState.sendInvite(request as Site) }
                // Closed right away, without waiting for the launched sendInvite. A chosen value
                // that is not a Site makes the cast above throw inside the coroutine.
                showDialog = false
            },
            { showDialog = false },
            currentComposer, 0
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One resource colour is shared by every button label.
        val iconColor = colorResource(id = 2131034222)

        // Needs extras shown and at least one available company. The badge disappears when no
        // requests from others remain.
        if (!hideExtras && availableCompanies.isNotEmpty()) {
            BadgedBox(badge = { BadgeContent(items = requests) }) {
                FloatingActionButton(onClick = { onStepSelected(0) }, backgroundColor = Color.White) {
                    Text("Reportar", color = iconColor, fontSize = 11.sp)
                }
            }
        }

        // Detail and focus need a journey and stay hidden while mainState is loading.
        if (journey != null && !mainState.isLoading) {
            FloatingActionButton(onClick = onResetClick, backgroundColor = Color.White) {
                Text("Detalle", color = iconColor, fontSize = 11.sp)
            }
            // focusOn is a suspend call, so it runs in the remembered scope with the current
            // endpoints list.
            FloatingActionButton(
                onClick = { scope.launch { journeyMapState.focusOn(endpoints) } },
                backgroundColor = Color.White
            ) {
                Text("Enfocar", color = iconColor, fontSize = 11.sp)
            }
        }

        // Shown only for a signed-in user with an origin or destination set.
        if (endpoints.isNotEmpty()) {
            FloatingActionButton(onClick = { showDialog = true }, backgroundColor = Color.White) {
                Text("Invitar", color = iconColor, fontSize = 11.sp)
            }
        }

        // The only button shown without any condition.
        FloatingActionButton(onClick = onSearchClick, backgroundColor = Color.White) {
            Text("Ubicar", color = iconColor, fontSize = 11.sp)
        }

        // Appears exactly when the report button's hideExtras check hides it.
        if (hideExtras) {
            FloatingActionButton(onClick = onNextClick, backgroundColor = Color.White) {
                Text("Videos", color = iconColor, fontSize = 11.sp)
            }
        }
    }
}
