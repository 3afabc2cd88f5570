/*
 * Acts as a search callback: each query is written to the shared query state, and an exact match
 * against the road names selects the road at the same index in a coroutine launched on the given
 * scope.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Road
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoadSearchHandler(
    private val roadNames: ArrayList<String>,
    private val roads: ArrayList<Road>,
    private val scope: CoroutineScope,
    private val queryState: MutableState<String>,
    private val mobilityViewModel: MobilityViewModel,
    private val onRoadChange: (Road) -> Unit,
    private val selectedRoadState: MutableState<Road?>
) : (String) -> Unit {

    override fun invoke(query: String) {
        queryState.value = query
        // indexOf needs an exact, case-sensitive match and takes the first of any duplicate names,
        // so roadNames and roads must stay aligned by index.
        val index = roadNames.indexOf(queryState.value )
        if (index != -1) {
            val road = roads[index]
            scope.launch { selectRoad(road, mobilityViewModel, onRoadChange, selectedRoadState) }
        }
    }
}
