package journey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.modules.home.states.SiteState

/**
 * The home screen's picked site (none at first): the explorer, the overlays and the transport
 * report read and set it.
 */
@Composable
fun rememberJourneyState() = remember { SiteState(null) }
