/*
 * Lays out one journey as a clickable card: up to two route cards stacked in a column, the journey
 * details beside them, a 1 dp divider and, while loading, a dimmed card with a centred notice. A
 * tap on a route card goes through RoadLineClick with that route's position, while a tap elsewhere
 * on the row calls onClick. The loading flag lives in remembered state and is handed to
 * clearLoadingIfSelected whenever expanded changes.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.RouteCard
import com.solnedex.jalvirix.R.color
import com.solnedex.jalvirix.R.drawable
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.views.main.components.JourneyDetails

@Composable
fun JourneyCard(
    journey: Journey,
    expanded: Boolean,
    onSelect: (Line) -> Unit,
    onClick: () -> Unit,
) {
    val mobilityViewModel = MobilityComposables.mobilityComposable.current
    val authViewModel = LocalAuthViewModel.current
    // When a getRoute result is null, its route card is dropped, and for the second route the
    // arrow above it is dropped too.
    val bestRouteA = journey.getRoute(1)
    val bestRouteB = journey.getRoute(2)
    // The MutableState itself, not its value, is passed to clearLoadingIfSelected, so that call is
    // able to write it and recompose the card.
    var isLoading = remember { mutableStateOf(false) }
    val opacity = if (isLoading.value) 0.3f else 1.0f

    // Runs on first composition and again each time expanded flips, not on every recomposition.
    LaunchedEffect(expanded) {
        clearLoadingIfSelected(expanded, isLoading)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Tarjeta principal con las rutas
        Row(
            modifier = Modifier
                .alpha(opacity)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted at 1f, this column is measured after JourneyDetails and takes whatever
            // width the details leave.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                bestRouteA?.let {
                    val road = it.road
                    // Only the first route gets onDetailClick, and its RoadLineClick position is 0
                    // although it came from getRoute(1).
                    RouteCard(
                        route = bestRouteA,
                        onClick = RoadLineClick(onSelect, road, 0),
                        onDetailClick = JourneySliderActions(mobilityViewModel, 2, bestRouteA, authViewModel)
                    )
                }

                bestRouteB?.let {
                    val road = it.road
                    Icon(
                        painter = painterResource(id = drawable.arrow_down),
                        contentDescription = "Down",
                        modifier = Modifier.padding(horizontal = 40.dp, vertical = 0.dp)
                    )
                    // The second route is passed position 1, from getRoute(2), and has no detail
                    // action.
                    RouteCard(
                        route = bestRouteB,
                        onClick = RoadLineClick(onSelect, road, 1)
                    )
                }
            }

            JourneyDetails(journey)
        }

        // Línea divisoria
        Spacer(
            modifier = Modifier
                .background(colorResource(id = color.divider), shape = RectangleShape)
                .fillMaxWidth()
                .height(1.dp)
        )
        // matchParentSize sizes the overlay to the Box as measured from its other children, so the
        // notice covers the card without enlarging it while the row beneath is drawn at 0.3 alpha.
        if(isLoading.value){
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                Text("Cargando ruta")
            }
        }
    }
}
