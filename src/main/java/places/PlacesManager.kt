package places

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.solnedex.jalvirix.modules.home.managers.place.`PlaceManager$OnRefreshCallback`
import com.solnedex.jalvirix.modules.home.managers.place.Site

/**
 * Cliente de Google Places de la app, creado una sola vez al arrancar la pantalla principal.
 */
class PlacesManager(val placesClient: PlacesClient) {
    companion object {
        @JvmField
        var instance: PlacesManager? = null
    }
}

/**
 * Acceso al cliente de Places que dejó el inicio (PlacesManager.instance).
 */
object PlacesHolder {
    val placesClient: PlacesClient
        get() = PlacesManager.instance!!.placesClient

    /**
     * Completa el sitio con su lugar de Google (posición) cuando tiene placeId y luego llama a
     * onRefresh; un sitio sin placeId (los lugares de la app, un punto del mapa) ya trae su
     * posición y sigue de inmediato.
     */
    fun fetchPlace(site: Site?, callback: `PlaceManager$OnRefreshCallback`) {
        val placeId = site?.placeId ?: return callback.onRefresh()
        placesClient.fetchPlace(FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LOCATION)))
            .addOnSuccessListener { response ->
                response.place.location?.let {
                    site.lat = it.latitude
                    site.lng = it.longitude
                }
                callback.onRefresh()
            }
            .addOnFailureListener { callback.onRefresh() }
    }
}
