/*
 * One Function1 whose action is picked by kind, with its two stored objects cast on each call.
 * Kinds 0 and 1 take the argument as a Site, store it in the SiteState and move the marker to it.
 * Any other kind takes it as a query string and updates the autocomplete state in a new coroutine.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.CoordMarkerState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlaceSelectionCallback(val kind: Int, val first: Any, val second: Any): Function1<Any, Unit>
{
    override fun invoke(p1: Any) { when (kind)
    {
        0 ->
        {
            val state = first as SiteState
            val markerState = second as CoordMarkerState
            val siteP1 = p1 as Site;
            state.setSite(siteP1)
            markerState.updateCoord(siteP1);
        }
        1 ->
        {
            val state = first as SiteState
            val markerState = second as CoordMarkerState
            val siteP1 = p1 as Site;
            state.setSite(siteP1)
            markerState.updateCoord(siteP1);
        }
        else ->
        {
            // A ClassCastException is thrown when the stored objects or p1 don't match what kind
            // expects.
            val scope = first as CoroutineScope
            val state = second as PlaceAutocompleteState
            val query = p1 as String
            // launch returns at once, so the query update can finish after invoke has returned.
            scope.launch { state.updateQuery(query) }
        }
    } }
}
