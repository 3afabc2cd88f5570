/*
 * Rebuilds the road list and the filter choices for the transport report from the nearby roads.
 * Roads are first narrowed by a case-insensitive company-name query and then by the chosen filter,
 * and that result replaces roadItems. The filter choices come from the query-filtered roads, not
 * from the final list.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.models.Road

private fun updateRoadLists(
    nearbyRoads: List<Road>,
    transportReportState: TransportReportState,
    roadRequests: List<Road>,
    query: MutableState<String>,
    selectedFilter: MutableState<String>
) {
    val filteredByQuery = nearbyRoads.filter { road: Road ->
        query.value.isEmpty() || road.line.company.name.contains(query.value, ignoreCase = true)
    }

    val finalFiltered = when (selectedFilter.value) {
        "Consultados" -> filteredByQuery.filter { road: Road -> road.id in roadRequests.map { it.id } }
        "Todos" -> filteredByQuery
        else -> filteredByQuery.filter { road: Road -> road.line.company.name == selectedFilter.value }
    }

    transportReportState.roadItems.value = finalFiltered.map { road: Road ->
        RoadItem(road = road, deleted = false)
    }

    val distinctCompanies: List<String> =
        filteredByQuery.map { road: Road -> road.line.company }
            .distinctBy { it.id }
            .map { it.name }

    transportReportState.selectedFilter.value = if (roadRequests.isNotEmpty()) {
        listOf("Consultados", "Todos") + distinctCompanies
    } else {
        listOf("Todos") + distinctCompanies
    }
}
