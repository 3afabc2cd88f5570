/*
 * When the place data is selectable, shows a row of two equal-weight buttons. The dark button runs
 * function and uses branch 0 of HomeComposableLambda as content. The light button runs a cached
 * PlaceStateAction and uses shared content from PlaceSectionSingletons. The changed value mixes i
 * with 4 or 2 from composer.L(placeState) and with 32 or 16 from composer.z(function). On either
 * path, a GroupRestartLambda with the original arguments is stored on the scope from Y() when it
 * is not null.
 */
package app.home.screen

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.m0_2
import androidx.compose.ui.Modifier
import buttons.BoxButton
import com.solnedex.jalvirix.core.tools.BoxButtonStyle
import com.solnedex.jalvirix.modules.home.states.PlaceState
import lambdas.GroupRestartLambda

object PlaceStateSection {

    @JvmStatic
    fun renderPlaceState(placeState: PlaceState, function: () -> Unit, composer: Composer, i: Int) {
        val restartComposer = composer.h(-162242779)
        val changed = (if (restartComposer.L(placeState)) 4 else 2) or i or (if (restartComposer.z(function)) 32 else 16)
        // With i = 0 and both inputs unchanged, changed is 18, the one masked value that lets
        // composer.i() lead to composer.E().
        if ((changed and 0x13) == 18 && restartComposer.i()) {
            restartComposer.E()
        } else {
            // When the data is not selectable, nothing is emitted, yet the restart lambda below is
            // still stored.
            val placeData = placeState.getState()
            if (placeData.selectable) {
                // Row layout node
                val measurePolicy: a0_2 =
                    Y_2.a(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.c_2.j, restartComposer, 0)
                val key = restartComposer.T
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

                BoxButton(
                    LayoutWeightElement(1.0F, true), placeData.deleted.isNotEmpty(),
                    function,
                    BoxButtonStyle.Dark,
                    androidx.compose.runtime.internal.b_2.f(-1153204096, HomeComposableLambda(placeData, 0), restartComposer),
                    restartComposer, ((changed shl 3) and 0x380) or 0x6c00, 0
                )

                restartComposer.M(-375172922)
                // Bit 4 marks a changed placeState, so the action is rebuilt for a new state and
                // reused otherwise.
                val placeStateChanged = (changed and 0xe) == 4
                var action = restartComposer.x()
                if (placeStateChanged || action == androidx.compose.runtime.j_2.a) {
                    action = PlaceStateAction(placeState, 0)
                    restartComposer.q(action)
                }
                restartComposer.W(false)
                @Suppress("UNCHECKED_CAST")
                BoxButton(
                    LayoutWeightElement(1.0F, true), false,
                    action as () -> Unit,
                    BoxButtonStyle.Light, PlaceSectionSingletons.lightButtonContent,
                    restartComposer, 27648, 2
                )
                restartComposer.W(true)
            }
        }
        val scope: m0_2? = restartComposer.Y()
        if (scope != null) {
            scope.d = GroupRestartLambda(placeState, function, i, 7)
        }
    }
}
