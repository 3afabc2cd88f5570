package places

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.solnedex.jalvirix.modules.home.managers.place.Site

/**
 * Zona a la que se limitan las sugerencias de Google Places: un cuadro de 0,2° por lado alrededor
 * del lugar por defecto de la ciudad.
 */
fun DefaultLocationRestriction(): RectangularBounds = Site.DEFAULT.let {
    RectangularBounds.newInstance(LatLng(it.lat - 0.1, it.lng - 0.1), LatLng(it.lat + 0.1, it.lng + 0.1))
}
