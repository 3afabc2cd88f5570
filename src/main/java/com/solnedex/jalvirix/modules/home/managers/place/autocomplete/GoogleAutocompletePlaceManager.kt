/*
 * Answers autocomplete queries through the Google Places client, turning each prediction into a
 * Site and capping the list at the requested size.
 */
package com.solnedex.jalvirix.modules.home.managers.place.autocomplete

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.solnedex.jalvirix.modules.home.managers.place.Site
import places.DefaultLocationRestriction
import places.PlacesHolder
import kotlinx.coroutines.tasks.await
import java.io.Serializable

class GoogleAutocompletePlaceManager : AutocompletePlaceManager {

    override suspend fun find(query: String, limit: Int): Serializable {
        val request =
            FindAutocompletePredictionsRequest.builder().setQuery(query).setLocationRestriction(
                DefaultLocationRestriction()
            )
                .build()
        // await suspends until the Places task finishes, and a failed task throws here.
        // take(limit) runs after mapping, so every prediction is mapped before trimming, and a
        // negative limit throws.
        return PlacesHolder.placesClient.findAutocompletePredictions(request).await()
            .let { result ->
                result.autocompletePredictions.map {
                    Site(
                        it.placeId,
                        it.getPrimaryText(null).toString(),
                        it.getSecondaryText(null).toString()
                    )
                }.take(limit)
            } as Serializable
    }

}
