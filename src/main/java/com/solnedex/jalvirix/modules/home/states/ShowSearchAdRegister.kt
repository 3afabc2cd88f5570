package com.solnedex.jalvirix.modules.home.states

/**
 * Acción del anuncio de búsqueda: invoca el registro en el estado de autenticación.
 */
internal class ShowSearchAdRegister(private val homeAdsState: HomeAdsState) {

    /**
     * Suspends until the registration on the shared auth state returns.
     */
    suspend operator fun invoke() {
        homeAdsState.authState.register()
    }
}
