/*
 * Stores a non-null position, then runs the last-site check with the given offset if autocentering
 * is on; a null position does nothing.
 */
package com.solnedex.jalvirix.core.tools.map

import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.shared.models.Coord

suspend fun setPositionAndCenter(position: Coord?, state: CustomMapState, autocenter: Boolean, offset: Int) {
    position?.let { newPos ->
        state.positionState.updateCoord(newPos)
        if (autocenter) state.checkLastSite(offset)
    }
}
