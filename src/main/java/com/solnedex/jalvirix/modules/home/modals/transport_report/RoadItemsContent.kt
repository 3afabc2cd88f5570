/*
 * Lays out road items in a scrolling Column and adds a 1.dp divider after each one. A deleted item
 * shows a RoadAcknowledgementCard that reports back through onRoadClick when it disappears. Any
 * other item shows a RoadCard whose actions forward onAcknowledge and onSelect with the item and
 * its position.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.ui.compose.RoadCard

@Composable
fun RoadItemsContent(
    roadItems: List<RoadItem>,
    onRoadClick: () -> Unit,
    onAcknowledge: (RoadItem, Int) -> Unit,
    onSelect: (RoadItem, Int) -> Unit
) {
    // A plain Column composes every item at once, not lazily. The scroll state is remembered, so
    // the scroll position survives recomposition.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        roadItems.forEachIndexed { index, item ->
            key(index) {
                if (item.deleted) {
                    val line = item.road.line
                    // onDisappear passes no item or index; it only calls onRoadClick.
                    RoadAcknowledgementCard(
                        index = index, line = line, onDisappear = { onRoadClick() }
                    )
                } else {
                    RoadCard(road = item.road) {
                        RoadItemActions(roadItem = item, onAcknowledge = onAcknowledge, onSelect = onSelect)
                    }
                }
                // Divider line between the entries
                Spacer(modifier = Modifier.background(colorResource(2131034221)).fillMaxWidth().height(1.dp))
            }
        }
    }
}
