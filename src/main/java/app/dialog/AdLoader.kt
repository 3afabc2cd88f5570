package app.dialog

import android.content.Context
import com.solnedex.jalvirix.core.models.AdConfig

/**
 * Gestor de un anuncio de pantalla completa: guarda la configuración del anuncio del plan y lo
 * muestra antes de seguir. La red de anuncios no entrega anuncios aquí (MobileAds solo se
 * inicia), así que no se carga ninguno y la acción sigue de inmediato, como sin anuncio.
 */
class AdLoader(val context: Context) {
    var adConfig: AdConfig? = null

    /**
     * config null: el plan no tiene este anuncio. Ningún anuncio llega a loadedAds.
     */
    fun load(config: AdConfig?, loadedAds: MutableList<Any>) {
        adConfig = config
    }

    /**
     * Sin anuncio cargado, sigue en seguida con onComplete.
     */
    fun show(onComplete: () -> Unit) {
        onComplete()
    }
}
