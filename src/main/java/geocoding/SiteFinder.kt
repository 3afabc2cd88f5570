package geocoding

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.solnedex.jalvirix.modules.home.managers.place.Site
import java.util.Locale

/**
 * Convierte un punto del mapa en un lugar: el título es la dirección que da el geocodificador del
 * equipo. Sin geocodificador o sin dirección el lugar lleva las coordenadas como título.
 * kind es la etiqueta con la que lo crean sus llamadores (24 para la ubicación del usuario).
 */
class SiteFinder(val context: Context, val kind: Int) {

    @Suppress("DEPRECATION")
    fun findSite(latLng: LatLng): Site? {
        val address = try {
            if (Geocoder.isPresent()) Geocoder(context, Locale("es")).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull() else null
        } catch (e: Exception) {
            null
        }
        val title = address?.getAddressLine(0)
            ?: String.format(Locale.US, "%.5f, %.5f", latLng.latitude, latLng.longitude)
        return Site(title, latLng.latitude, latLng.longitude).apply {
            address?.locality?.let { detail = it }
        }
    }
}
