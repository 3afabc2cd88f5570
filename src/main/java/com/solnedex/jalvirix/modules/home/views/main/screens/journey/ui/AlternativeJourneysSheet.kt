/*
 * Shows the alternative journeys inside ModalAppTheme by building a JourneyColumnContent from the
 * inputs and calling its Content extension there. The system back gesture always goes to
 * onConfirm.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.solnedex.jalvirix.ModalAppTheme
import com.solnedex.jalvirix.core.models.Journey
import actions.SheetActions
import app.journey.state.CompositionLocalDefaults

@Composable
fun AlternativeJourneysSheet(
    journeys: List<Journey>,
    state: SheetActions,
    onJourneyClick: (Journey) -> Unit,
    onConfirm: () -> Unit
) {
    val scrollState = rememberScrollState()
    // The SearchViewModel is read from a composition local here and passed into the column, which
    // uses it to decide which card is expanded.
    val journeyTracker = CompositionLocalDefaults.defaultValues.current
    // Enabled is fixed to true, so back never falls through to the default handler while this
    // sheet is composed.
    BackHandler(true) { onConfirm() }

    ModalAppTheme {
        // `with` brings the instance in as a receiver, which is required to call its member
        // extension Content. The ColumnScope receiver must come from the theme's content lambda.
        with(
            JourneyColumnContent(
                scrollState = scrollState,
                journeys = journeys,
                journeyTracker = journeyTracker,
                state = state,
                onJourneyClick = onJourneyClick
            )
        ) {
            Content()
        }
    }
}
