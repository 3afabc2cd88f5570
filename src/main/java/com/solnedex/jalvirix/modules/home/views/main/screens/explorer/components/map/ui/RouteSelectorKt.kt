/*
 * Builds one row for choosing a route: a suggestion field, a switch and the switch's label. The
 * field's options cover every road of every line of every company in the mobility view model's
 * companies state. The switch stays disabled until a road is selected, and while it is on the
 * field is disabled, so the road cannot be changed. The query, selected road and switch flag live
 * in remembered mutable states that are passed into RoadSearchHandler and ToggleAction.
 * RouteSelectorState is built once with the context, both view models and the database.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Road
import app.form.SuggestionField
import app.lifecycle.ToggleAction
import tracking.RouteSelectorState

@Composable
fun RouteSelector(database: FirebaseRealtimeDatabase, onRouteSelected: (Road) -> Unit) {
    val context = LocalContext.current
    val mobilityViewModel = MobilityComposables.mobilityComposable.current
    val authViewModel = LocalAuthViewModel.current
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys here, so a later call with a different database keeps the instance
    // built on first composition.
    val routeSelectorState = remember { RouteSelectorState(context, authViewModel, mobilityViewModel, database) }
    
    val isDeviceRegistered = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf<String>("") }
    val selectedRoad = remember { mutableStateOf<Road?>(null) }
    
    // The label follows the switch flag rather than any result from ToggleAction.
    val switchLabel = if (isDeviceRegistered.value) "Disponible" else "No Disponible"
    
    // Flattens companies, then their lines, then their roads, keeping order and duplicates. For
    // example, one company with two lines of three roads each yields six roads, and an empty
    // company list yields no options.
    val companies = mobilityViewModel.companiesState.value
    val lines = ArrayList<Line>()
    for (item in companies) {
        lines.addAll(item.lines)
    }
    val roads = ArrayList<Road>()
    for (item in lines) {
        roads.addAll(item.roads)
    }
    // Suggestions are added one per road in the same order, so position i in suggestions describes
    // roads[i].
    val suggestions = ArrayList<String>(roads.size)
    for (item in roads) {
        suggestions.add("${item.line.letter} - ${item.typeText}")
    }
    
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lists are rebuilt on every recomposition, but remember compares keys by equality, so
        // lists with unchanged contents keep the same handler.
        val onSuggestionSelected = remember(suggestions, roads, coroutineScope, mobilityViewModel) {
            RoadSearchHandler(suggestions, roads, coroutineScope, query, mobilityViewModel, onRouteSelected, selectedRoad)
        }
        SuggestionField(
            modifier = Modifier.width(200.dp),
            label = "Seleccione ruta",
            value = query.value,
            options = suggestions,
            enabled = !isDeviceRegistered.value,
            onSuggestionSelected = onSuggestionSelected
        )
        // The only remember key is the never-replaced routeSelectorState, so the toggle handler is
        // created once.
        Switch(
            checked = isDeviceRegistered.value,
            onCheckedChange = remember(routeSelectorState) { ToggleAction(routeSelectorState, isDeviceRegistered, selectedRoad, 14) },
            enabled = selectedRoad.value != null
        )
        Text(switchLabel)
    }
}
