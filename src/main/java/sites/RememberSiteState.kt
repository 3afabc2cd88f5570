package sites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState

/**
 * A site state holding the given site (none by default), kept while its screen is composed.
 */
@Composable
fun rememberSiteState(site: Site? = null): SiteState = remember { SiteState(site) }
