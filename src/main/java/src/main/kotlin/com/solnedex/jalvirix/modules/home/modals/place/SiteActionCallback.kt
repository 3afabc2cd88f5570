/*
 * Acts as a click handler, a function object whose integer mode decides how handler and subject
 * are cast and used. Modes 0 and 2 pass the site straight to the handler. Mode 1 routes it through
 * PlacesHolder.fetchPlace with a SiteRefreshCallback. Any other mode launches clearQuery in the
 * handler as a coroutine scope.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import places.PlacesHolder

// Shared click action; [mode] selects what is done with [handler] and [subject].
class SiteActionCallback(
    private val mode: Int,
    private val handler: Any?,
    private val subject: Any?
) : () -> Unit {
    /**
     * Always mode 1: the site goes through PlacesHolder.fetchPlace before setSite receives it.
     */
    constructor(site: Site, setSite: (Site) -> Unit) : this(1, setSite, site)

    /**
     * The casts are unchecked, so a mode paired with mismatched handler or subject types fails
     * with ClassCastException here.
     */
    override fun invoke() {
        when (mode) {
            0 -> (handler as (Site) -> Unit).invoke(subject as Site)
            1 -> {
                val site = subject as Site
                @Suppress("UNCHECKED_CAST")
                val setSite = handler as (Site) -> Unit
                PlacesHolder.fetchPlace(site, SiteRefreshCallback(site, setSite))
            }
            2 -> (handler as (Site) -> Unit).invoke((subject as Site?)!!)
            else -> {
                (handler as CoroutineScope).launch { clearQuery(subject as PlaceAutocompleteState) }
            }
        }
    }
}
