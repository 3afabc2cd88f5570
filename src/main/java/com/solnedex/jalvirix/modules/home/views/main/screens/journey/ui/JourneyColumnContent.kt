/*
 * Lays out a header with the journey count, then a vertically scrolling column with one
 * JourneyCard per journey. All inputs come in through the constructor. Content renders from them
 * only when it is called with a ColumnScope receiver.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.tools.TitledSection
import actions.SheetActions
import app.journey.state.SearchViewModel

class JourneyColumnContent(
    private val scrollState: ScrollState,
    private val journeys: List<Journey>,
    private val journeyTracker: SearchViewModel,
    private val state: SheetActions,
    private val onJourneyClick: (Journey) -> Unit,
) {
    /**
     * As a member extension, Content needs both this instance and a ColumnScope in scope to be
     * called.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count comes from the list size, so 3 journeys give "3 Rutas alternativas" and an
            // empty list gives "0 Rutas alternativas".
            TitledSection(
                "${journeys.size} Rutas alternativas"
            )
        }
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            // forEach composes every card at once rather than lazily. A card is expanded only when
            // its uuid matches the selected journey's uuid. A null selection expands none.
            // onSelect is remembered per state and onClick per callback and journey, so cards get
            // stable lambdas across recompositions.
            journeys.forEach { journey ->
                JourneyCard(
                    journey = journey,
                    expanded = journeyTracker.getSelectedJourney()?.uuid == journey.uuid,
                    onSelect = remember(state) { state::openLine },
                    onClick = remember(onJourneyClick, journey) { { onJourneyClick(journey) } }
                )
            }
        }
    }
}
