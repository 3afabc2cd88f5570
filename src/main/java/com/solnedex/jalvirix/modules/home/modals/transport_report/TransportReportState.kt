package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.models.Company

class TransportReportState {
    val selectedFilter = mutableStateOf(listOf("Todos"))
    val roadItems = mutableStateOf(emptyList<RoadItem>())

    fun selectRoad(roadItem: RoadItem) {
        // Matches become selected copies, then roadItem is appended as passed: [A, B] with B gives
        // [A, B(selected), B].
        roadItems.value = roadItems.value.map {
            if (it.road.id == roadItem.road.id) RoadItem(roadItem.road, true) else it
        } + roadItem
    }

    /**
     * The chips are "Todos" and the companies with roads near the site; the roads listed are those
     * of the chosen company ("Todos": all of them) whose line letter or company name holds the
     * search text.
     */
    fun applyFilter(companies: List<Company>, cooperativas: List<Company>, searchText: String, selected: String) {
        selectedFilter.value = listOf("Todos") + cooperativas.map { it.name }
        roadItems.value = cooperativas.filter { selected == "Todos" || it.name == selected }
            .flatMap { it.lines }.flatMap { it.roads }
            .filter { searchText.isEmpty() || it.line.letter.contains(searchText, true) || it.line.company.name.contains(searchText, true) }
            .map { RoadItem(it, false) }
    }
}
