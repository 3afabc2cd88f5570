/*
 * Emits a column node and, inside it, one BoxButton per MenuBottomOption in list order. Each
 * button has a PlaceOptionRow as content and a SelectCallback built from function and that option.
 * The changed value mixes i with 4 or 2 from composer.z(options) and with 32 or 16 from
 * composer.z(function). That value decides whether the body runs and whether callbacks are
 * rebuilt. After either path, a ListRestartLambda holding the original arguments is stored on the
 * scope from Y() when one exists.
 */
package app.home.screen

import actions.SelectCallback
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.m0_2
import androidx.compose.ui.Modifier
import buttons.BoxButton
import com.solnedex.jalvirix.modules.home.views.account.screens.place.MenuBottomOption

object PlaceOptionList {
    @JvmStatic
    fun renderPlaceOptions(
        options: List<MenuBottomOption>,
        function: (MenuBottomOption) -> Unit,
        composer: Composer,
        i: Int
    ) {
        val restartComposer = composer.h(-196886020)
        val changed = (if (restartComposer.z(options)) 4 else 2) or i or (if (restartComposer.z(function)) 32 else 16)
        // With i = 0 and both inputs unchanged, changed is 2 or 16 = 18, and only then can
        // composer.i() lead to composer.E(). Changed options give 20, whose 0x13 bits are 16, so
        // the body runs.
        if ((changed and 0x13) != 18 || !restartComposer.i()) {
            // Column layout node
            val arrangement = androidx.compose.foundation.layout.j_2.c
            val alignment = androidx.compose.ui.c_2.m
            val measurePolicy: w_2 = u_2.a(arrangement, alignment, restartComposer, 0)
            val key = restartComposer.T
            // Folds the 64-bit key into an Int: 0x100000002 xor 1 leaves 3 in its low half.
            val compositeKeyHash = (key xor (key ushr 32)).toInt()
            val map: PersistentCompositionLocalMap = restartComposer.R()
            val modifier: Modifier = androidx.compose.ui.j_2.c(restartComposer, androidx.compose.ui.l_2.a)
            val constructor = androidx.compose.ui.node.g.b
            restartComposer.C()
            if (restartComposer.S) {
                restartComposer.D(constructor)
            } else {
                restartComposer.o()
            }
            androidx.compose.runtime.b_2.n(restartComposer, measurePolicy, androidx.compose.ui.node.g.g)
            androidx.compose.runtime.b_2.n(restartComposer, map, androidx.compose.ui.node.g.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g.j
            if (restartComposer.S || restartComposer.x() != compositeKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.D(
                    compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash
                )
            }
            androidx.compose.runtime.b_2.n(restartComposer, modifier, androidx.compose.ui.node.g.d)

            restartComposer.M(1527677375)
            for (option in options) {
                // A fresh modifier per option combines HorizontalAlignElement with c0_2.a.
                val optionModifier = HorizontalAlignElement(alignment)
                    .M0(c0_2.a)
                restartComposer.M(-1753098412)
                // Bit 32 marks a changed function, so a callback is rebuilt when the function or
                // this option changed and is reused otherwise.
                val callbackChanged = ((changed and 0x70) == 32) or restartComposer.L(option)
                var callback = restartComposer.x()
                if (callbackChanged || callback == androidx.compose.runtime.j_2.a) {
                    callback = SelectCallback(3, function, option)
                    restartComposer.q(callback)
                }
                restartComposer.W(false)
                @Suppress("UNCHECKED_CAST")
                BoxButton(
                    optionModifier,
                    false,
                    callback as () -> Unit,
                    null,
                    androidx.compose.runtime.internal.b_2.f(1579285902, PlaceOptionRow(option), restartComposer),
                    restartComposer, 24576, 10
                )
            }
            restartComposer.W(false)
            restartComposer.W(true)
        } else {
            restartComposer.E()
        }
        val scope: m0_2? = restartComposer.Y()
        if (scope != null) {
            // Receives the caller's i rather than the merged changed value.
            scope.d = ListRestartLambda(options, function, i, 0)
        }
    }
}
