package com.solnedex.jalvirix.modules.home.states

import android.content.Context

import app.dialog.AdLoader

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

/**
 * The banner and interstitial ads each get their own loader, built from the same context.
 */
class InterstitialAdState(
    context: Context,
    val authState: AuthState,
    val dialogState: RequestDialogState,
    val ads: List<*>,
) {
    /**
     * Gestor para el anuncio en banner
     */
    val bannerAdLoader = AdLoader(context)

    /**
     * Gestor para el anuncio intersticial
     */
    val interstitialAdLoader: AdLoader = AdLoader(context)
}
