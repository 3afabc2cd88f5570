/*
 * Runs the map state's last-site check with a zero offset.
 */
package com.solnedex.jalvirix.core.tools.map

import com.solnedex.jalvirix.core.tools.map.states.CustomMapState

suspend fun checkLastSiteAtStart(state: CustomMapState) {
    state.checkLastSite(offset = 0)
}
