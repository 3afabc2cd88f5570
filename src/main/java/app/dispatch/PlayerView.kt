/*
 * Composes the reels player by building two handlers, each remembered in its own replaceable group
 * and rebuilt only when its inputs change: a vertical-drag handler bound to the PlayerState, and a
 * view factory bound to the state and the toast helper. The factory goes to AndroidView, which
 * creates the YouTube view, and the drag handler is attached to that view as its pointer-input
 * modifier.
 */
package app.dispatch

import android.content.Context
import android.view.View
import androidx.compose.foundation.text.PointerInputLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import app.toast.ToastHelper

/**
 * The reels player on the given composer (ComposeLambda3's case 0): owner is the PlayerState and
 * params the ToastHelper.
 */
fun playerView(owner: Any?, params: Any?, composer: Composer, flags: Int): Any? {
    val toastHelper = params as ToastHelper
    val state = owner as PlayerState
    // When the caller's flags mark the arguments unchanged and the composer can skip, the whole
    // body is skipped and the earlier handlers stay in use.
    if ((flags and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(283754026)
        val invalid = composer.changed(state)
        var cachedHandler = composer.rememberedValue()
        // A different PlayerState, or a first composition, gets a new drag handler; otherwise the
        // remembered one is reused.
        if (invalid || cachedHandler === Composer.Empty) {
            cachedHandler = PointerInputLambda(state, 3)
            composer.updateRememberedValue(cachedHandler)
        }
        val finalHandler = cachedHandler as PointerInputEventHandler
        composer.endReplaceableGroup()
        val pointerModifier = Modifier.pointerInput(Unit, finalHandler)

        composer.startReplaceableGroup(283760591)
        val invalid1 = composer.changed(state) or composer.changedInstance(toastHelper)
        var cachedHandler1 = composer.rememberedValue()
        // The factory is rebuilt if either the state or the toast helper instance changes.
        if (invalid1 || cachedHandler1 === Composer.Empty) {
            cachedHandler1 = PlayerViewFactory(0, state, toastHelper)
            composer.updateRememberedValue(cachedHandler1)
        }
        val finalHandler1 = cachedHandler1 as Function1<Context, View>
        composer.endReplaceableGroup()
        PlayerScreenKt.AndroidView(finalHandler1, pointerModifier, null, composer, 0, 4)
    }
    return Unit
}
