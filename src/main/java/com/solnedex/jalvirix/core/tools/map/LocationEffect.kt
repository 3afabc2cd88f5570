/*
 * Supplies the body of a Compose disposable effect for map location. If the given position is not
 * valid, it launches a request for the last site. With autocentering on, it starts location
 * updates whose callbacks go through a MapClickHandler. Disposing the effect stops those updates.
 */
package com.solnedex.jalvirix.core.tools.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.shared.models.Coord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationEffect(
    private val position: Coord,
    private val scope: CoroutineScope,
    private val autocenter: Boolean,
    private val state: CustomMapState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        if (!position.valid())
            scope.launch { state.requestLastSite() }
        if (autocenter)
            state.lastSiteProvider.run {
                // Kind 1 makes the handler treat each callback value as a Coord update, not as a
                // map click.
                getLocationClient(MapClickHandler(state, 1))
                startLocationUpdates()
            }
        return it.onDispose { state.lastSiteProvider.stopLocationUpdates() }
    }
}
