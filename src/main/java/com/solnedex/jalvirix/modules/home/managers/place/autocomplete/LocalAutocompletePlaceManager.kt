/*
 * Searches a PlaceRepository by case-insensitive title substring and returns at most limit matches
 * as Sites.
 */
package com.solnedex.jalvirix.modules.home.managers.place.autocomplete

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.place.PlaceRepository
import java.io.Serializable

class LocalAutocompletePlaceManager : AutocompletePlaceManager {
    val placeSource: PlaceRepository = PlaceRepository().apply {
        this.places = listOf()
    }

    override suspend fun find(query: String, limit: Int): Serializable {
        // Filtering comes before take, so limit counts only matching titles, and only those are
        // mapped into Sites that carry their detail.
        return placeSource.loadPlaces()
            .filter { it.title.contains(query, true) }
            .take(limit)
            .map { Site(it.title, it.lat, it.lng).apply { detail = it.detail } } as Serializable
    }
}
