package com.solnedex.jalvirix.modules.home.states

import android.content.Context
import app.dialog.AdLoader
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

/**
 * Anuncios de la búsqueda: uno antes de buscar rutas y otro al pasar al siguiente resultado,
 * según la configuración del plan.
 */
class HomeAdsState(
    context: Context,
    @JvmField val authState: AuthState,
    @JvmField val dialogState: RequestDialogState,
) {
    val searchAdLoader = AdLoader(context)
    val nextResultAdLoader = AdLoader(context)

    /**
     * Los anuncios propios de la sesión (la lista de Ad del servidor) que ambos gestores muestran,
     * leídos tal como están al mostrar: pueden llegar después que la suscripción.
     */
    val loadedAds: List<Any?> = object : AbstractList<Any?>() {
        override val size get() = authState.viewModel.sessionState.ads.value.size
        override fun get(index: Int) = authState.viewModel.sessionState.ads.value[index]
    }

    /**
     * Los anuncios de búsqueda y de siguiente resultado siguen al plan de la suscripción vigente.
     */
    fun onSubscriptionChanged(subscription: Subscription?) {
        val plan = subscription?.plan
        // Both loaders load into the same loadedAds collection.
        searchAdLoader.load(plan?.searchAdConfig, loadedAds)
        nextResultAdLoader.load(plan?.nextResultAdConfig, loadedAds)
    }

    /**
     * Tras el anuncio de búsqueda, un invitado puede registrarse para ver menos anuncios.
     */
    fun show() {
        searchAdLoader.show { GuestRegisterPrompt(this).invoke() }
    }

    fun showNextResultAd() {
        nextResultAdLoader.show {}
    }
}
