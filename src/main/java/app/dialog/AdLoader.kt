package app.dialog

import android.content.Context
import com.solnedex.jalvirix.core.models.AdConfig
import com.solnedex.jalvirix.shared.actions.Ad

/**
 * Gestor de un anuncio de pantalla completa: guarda la configuración del anuncio del plan y lo
 * muestra antes de seguir. Los anuncios propios de la app (los Ad del servidor con el formato de
 * esa configuración) se muestran en un AdDialog, uno tras otro en círculo. La red de anuncios no
 * entrega anuncios aquí (MobileAds solo se inicia): sin anuncio propio la acción sigue de
 * inmediato, como sin anuncio.
 */
class AdLoader(val context: Context) {
    var adConfig: AdConfig? = null
    var loadedAds: List<Any?> = emptyList()

    /**
     * El anuncio propio que toca mostrar; avanza al cerrarse cada uno.
     */
    var index = 0

    /**
     * Los anuncios propios del formato de este anuncio del plan, tal como están al leerlos.
     */
    val ads: List<Ad>
        get() = loadedAds.filterIsInstance<Ad>().filter { it.format == adConfig?.format }

    /**
     * config null: el plan no tiene este anuncio. loadedAds son los anuncios propios de la sesión.
     */
    fun load(config: AdConfig?, loadedAds: List<Any?>) {
        adConfig = config
        this.loadedAds = loadedAds
    }

    /**
     * Muestra el anuncio propio que toca y sigue con onComplete cuando se cierra; sin anuncio
     * propio sigue en seguida.
     */
    fun show(onComplete: () -> Unit) {
        val ads = ads
        if (ads.isEmpty()) return onComplete()
        AdDialog(context, ads[index % ads.size]).show {
            index = (index + 1) % ads.size
            onComplete()
        }
    }
}
