/*
 * One function object whose behavior depends on which constructor built it, recorded in labelRes.
 * The untyped fields hold different objects per kind and invoke casts them back, so a value of the
 * wrong type throws ClassCastException.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.provider.BannerAdProvider
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 builds the banner ad view; kind 1 handles a selected site.
class ComponentLambda : (Any?) -> Any? {
    /**
     * Holds 0 when set by the banner constructor and 1 when set by the selector constructor; any
     * value other than 0 takes the site branch.
     */
    private val labelRes: Int
    /**
     * Holds a BannerAdProvider in kind 0 and a MainState in kind 1.
     */
    private val provider: Any?
    private val scope: CoroutineScope
    /**
     * Holds a MutableState in kind 0 and the dialog setter lambda in kind 1.
     */
    private val composables: Any?

    constructor(provider: BannerAdProvider, scope: CoroutineScope, composables: MutableState<Any?>) {
        this.labelRes = 0
        this.provider = provider
        this.scope = scope
        this.composables = composables
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        when (labelRes) {
            0 -> {
                val provider = this.provider as BannerAdProvider
                val composables = this.composables as MutableState<Any?>
                val context = value as Context
                // Each list update the provider reports is written into the shared state, which
                // lets Compose readers of it recompose.
                provider.addToList { composables.value = it }
                // launch returns without waiting for loadAd, so the view below is created and
                // returned right away.
                scope.launch { provider.loadAd() }
                return provider.createView(context)
            }
            else -> {
                val mainState = this.provider as MainState
                val setOpenSelectorDialog = this.composables as (Boolean) -> Unit
                val site = value as Site
                // Both calls run in one coroutine, so the dialog closes only after sendInvite
                // returns, and not at all if it throws.
                scope.launch {
                    mainState.sendInvite(site)
                    setOpenSelectorDialog(false)
                }
                return Unit
            }
        }
    }

    constructor(
        scope: CoroutineScope,
        mainState: MainState,
        setOpenSelectorDialog: (Boolean) -> Unit
    ) {
        this.labelRes = 1
        this.scope = scope
        this.provider = mainState
        this.composables = setOpenSelectorDialog
    }
}
