/*
 * Creates the home JourneyState once per AuthState from values taken out of the composition: the
 * context, a scaffold state, the mobility manager and the app state.
 */
package journey

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import locals.LocalAppState
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityManager
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.states.JourneyState

/**
 * The home screen's JourneyState for this AuthState, with its scaffold and route navigation.
 */
@Composable
fun rememberJourney(viewModel: AuthState): JourneyState {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val mobilityViewModel = LocalMobilityManager.current
    val appState = LocalAppState.current
    // Keyed on viewModel only, so a new NavController and JourneyState are made just when the
    // AuthState changes.
    return remember(viewModel) {
        JourneyState(context, scaffoldState, NavController(), mobilityViewModel, viewModel, appState)
    }
}
