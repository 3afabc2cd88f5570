package places

import com.google.android.libraries.places.api.net.PlacesClient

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
}
