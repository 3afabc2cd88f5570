/*
 * Draws the transport report form for one road: a RoadCard holding TransportReportFields, then a
 * full-width "Enviar" button. The button runs a remembered TransportRecordAction built from every
 * constructor value. Through it, the submit step shares the same selectedIndex, selectedItem and
 * expanded states that the fields edit.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.shared.setup.TransportReportSetup
import app.ui.compose.RoadCard
import app.toast.ToastHelper

import kotlinx.coroutines.CoroutineScope

class TransportReportScreen(
    val selectedIndex: MutableIntState,
    val selectedItem: MutableState<String>,
    val expanded: MutableState<String>,
    val authManager: AuthViewModel,
    val mobilityManager: MobilityViewModel,
    val road: Road,
    val roadItem: RoadItem,
    val filterState: TransportReportState,
    val homeState: SiteState,
    val setup: TransportReportSetup,
    val onDismiss: () -> Unit,
    val scope: CoroutineScope,
    val settings: ToastHelper
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        RoadCard(road = road) {
            // The fields get the state holders themselves rather than their values, so their edits
            // land where the submit action reads.
            TransportReportFields(road, selectedIndex, selectedItem, setup, expanded)
        }

        // The action is rebuilt only when a listed key changes. The three state holders are not
        // keys, so the cached action keeps the state objects it was first built with.
        val onSubmit = remember(
            scope, homeState, mobilityManager, road, authManager, filterState, roadItem, settings, setup, onDismiss
        ) {
            TransportRecordAction(
                selectedIndex, selectedItem, expanded, authManager, mobilityManager, road, roadItem, filterState,
                homeState, setup, onDismiss, scope, settings
            )
        }
        // A new onClick lambda is created on each recomposition, while the action object it calls
        // stays cached by remember.
        Button(onClick = { onSubmit.invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Enviar")
        }
    }
}
