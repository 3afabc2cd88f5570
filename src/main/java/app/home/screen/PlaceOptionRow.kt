/*
 * Supplies the content for one option button. A row node filling its space holds the option's
 * icon, described as "Icon" and given a b_2.o modifier built with 10.0f, followed by the option's
 * name as text. Both children are added after the node setup and before composer.r().
 */
package app.home.screen

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.material.K0_2
import androidx.compose.material.f2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import com.solnedex.jalvirix.modules.home.views.account.screens.place.MenuBottomOption

/**
 * Holds the option whose icon and name the body shows, so one instance is built per option.
 */
class PlaceOptionRow(@JvmField val option: MenuBottomOption) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, intValue: Int) {
        // Mask 0x11 equal to 16, together with composer.i(), selects composer.E(); values like 17
        // or 0 always run the row code.
        if ((intValue and 0x11) == 16 && composer.i()) {
            composer.E()
        } else {
            // Row layout node filling the button
            val fillModifier: FillElement = c0_2.a
            val measurePolicy: a0_2 =
                Y_2.a(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.c_2.k, composer, 54)
            val key = composer.l()
            // The high and low 32-bit halves of the key are xored before truncation to Int.
            val compositeKeyHash = (key xor (key ushr 32)).toInt()
            val map: PersistentCompositionLocalMap = composer.n()
            val modifier: Modifier = androidx.compose.ui.j_2.c(composer, fillModifier)
            val constructor = androidx.compose.ui.node.g.b
            // When composer.j() is null, b_2.j() runs before the node is started.
            if (composer.j() == null) {
                androidx.compose.runtime.b_2.j()
            }
            composer.C()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            androidx.compose.runtime.b_2.n(composer, measurePolicy, androidx.compose.ui.node.g.g)
            androidx.compose.runtime.b_2.n(composer, map, androidx.compose.ui.node.g.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g.j
            // The key hash is written when composer.f() is true or the stored slot differs from
            // it.
            if (composer.f() || composer.x() != compositeKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.C(
                    compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                )
            }
            androidx.compose.runtime.b_2.n(composer, modifier, androidx.compose.ui.node.g.d)

            K0_2.a(
                androidx.compose.foundation.draganddrop.a_2.E(option.icon, composer, 0), "Icon",
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.ui.l_2.a,
                    10.0f, 0.0f, 2
                ), 0L, composer, 432, 8
            )
            f2_2.b(
                option.name, null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070
            )
            composer.r()
        }
    }
}
