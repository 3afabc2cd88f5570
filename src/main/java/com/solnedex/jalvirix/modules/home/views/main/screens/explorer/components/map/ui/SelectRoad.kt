/*
 * Selects a road by marking it selected first, then loading its points through the company loader
 * only if it has none, and reporting it to the change callback once that returns.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Road

suspend fun selectRoad(
    road: Road,
    mobilityViewModel: MobilityViewModel,
    onRoadChange: (Road) -> Unit,
    selectedRoad: MutableState<Road?>
) {
    selectedRoad.value = road
    // Points are fetched only for roads that have none yet
    if (road.points.isEmpty()) {
        mobilityViewModel.companyLoader.points(road)
    }
    onRoadChange(road)
}
