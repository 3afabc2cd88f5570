/*
 * Carries the search text and the hint sites listed under the field.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import com.solnedex.jalvirix.modules.home.managers.place.Site

data class PlaceAutocompleteData(val query: String, val hintSites: List<Site>)
