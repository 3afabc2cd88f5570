/*
 * Builds the explorer's MainState once per userState. It gathers the composition-bound pieces
 * first, then assembles the per-tab marker handlers and the other states inside remember.
 */
package explorer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.core.CallbackHandler
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityManager
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionStateKt
import com.solnedex.jalvirix.modules.home.states.HomeAdsState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.views.main.MainData
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.MobilityCallbacks
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.SelectedSiteHandler
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import ui.rememberToastState

/**
 * The explorer's state for this session: the origin (0) and destination (1) markers with their
 * sites, the toasts, the route suggestion and the share sheet.
 */
@Composable
fun state(
    userState: AuthState,
    journeyHomeState: JourneyState?,
    companyHomeState: State<List<Company>?>,
    homeAdsState: HomeAdsState,
    categoryHomeState: CategoryState?,
): MainState {
    // These reads, and the two remember helpers below, must stay outside the remember block, which
    // is not a composable context; their values at the first build for a given userState are the
    // ones captured.
    val context = LocalContext.current
    val mobilityViewModel = LocalMobilityManager.current
    val toastState = rememberToastState()
    val routeSuggestionState = RouteSuggestionStateKt.rememberRouteSuggestionState(userState, currentComposer)
    // Keyed only on userState, so journeyHomeState, companyHomeState or categoryHomeState passed
    // in later are not picked up until userState changes.
    return remember(userState) {
        // associateWith yields a map {0 -> handler, 1 -> handler}, and each tab index is passed
        // twice to its SelectedSiteHandler with a fresh MarkerState and an empty SiteState;
        // categoryHomeState!! throws here when it is null.
        val mapStates = (0..1).associateWith { tab ->
            SelectedSiteHandler(tab, MarkerState(), tab, SiteState(null), userState, categoryHomeState!!)
        }
        // journeyHomeState!! throws on null too, so both nullable states must be present the first
        // time this runs for a userState.
        MainState(
            MainData(false), userState, journeyHomeState!!, companyHomeState, mapStates, homeAdsState,
            toastState, routeSuggestionState, CallbackHandler(context, 20), MobilityCallbacks(mobilityViewModel, 2),
        )
    }
}
