package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.mutableStateOf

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
}
