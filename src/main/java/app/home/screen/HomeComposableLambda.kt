/*
 * Packs ten composable bodies into one three-argument function object. The branch number fixed at
 * construction chooses the body, and the single state object stored beside it feeds that body.
 * Each call casts its arguments to a scope or value, a Composer and an Int of flag bits, so a
 * caller must pass the types its branch expects or a ClassCastException is thrown. Branches 1 and
 * 2 return a modifier built from cached values, and every other branch calls content functions and
 * returns Unit. Cached values follow one pattern: composer.x() is compared with j_2.a, and a fresh
 * value goes to composer.q() only when an input changed or that marker is seen.
 */
package app.home.screen

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.N0_2
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.Z0_2
import androidx.compose.foundation.text.contextmenu.internal.v_2
import androidx.compose.material.K0_2
import androidx.compose.material.f2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.F_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.TabOption
import com.solnedex.jalvirix.core.tools.TabPager
import com.solnedex.jalvirix.core.tools.dialog.ui.ProcessingDialog
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionModal
import com.solnedex.jalvirix.modules.home.states.PlaceData
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileSectionWrapper
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingsSectionContent
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingsScreenKt
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

/**
 * state is read through the cast its branch requires (PlaceData, WindowInsets, P_2, y.b_2,
 * Drawable, RemoteAction, MainState, ProfileState, SettingState or Post), and branch selects the
 * body; any value outside 0 to 8 selects the Post body.
 */
class HomeComposableLambda(
    @JvmField val state: Any?,
    @JvmField val branch: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Tests branch from 0 upward; the first matching test decides, and each arm returns on its
     * own.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branch 0 takes a RowScope and shows an icon described as "delete", followed by a count
        // label from PlaceData.
        if (branch == 0) {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Mask 0x11 keeps bits 0 and 4, so values like 16 or 48 pass and 17 or 0 fail.
            // composer.i() is called only after that test passes, and when both hold, composer.E()
            // runs in place of the icon and label.
            if ((intValue and 0x11) == 16 && composer.i()) {
                composer.E()
            } else {
                K0_2.a(
                    androidx.compose.foundation.draganddrop.a_2.E(
                        2131165396,
                        composer,
                        0
                    ), "delete", null, 0L, composer, 48, 12
                )
                val placeData = state as PlaceData
                f2_2.b(
                    buildString {
                        append("ELIMINAR (")
                        append(placeData.deleted.size)
                        append(")")
                    },
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null, null, composer, 0, 0, 131070
                )
            }
            return Unit
        } else if (branch == 1) {
            // Branch 1 ignores the int argument's value and returns a cached I_2 made from the
            // WindowInsets state, not Unit.
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // This keyed call opens the pair closed by composer.G() just before the return, and
            // both must stay in place.
            composer.M(-1415685722)
            val insets = state as WindowInsets
            val insetsChanged = composer.L(insets)
            var insetsModifier = composer.x()
            // With unchanged insets the stored I_2 is returned again, so repeated calls yield the
            // same object; changed insets replace it.
            if (insetsChanged || insetsModifier == androidx.compose.runtime.j_2.a) {
                insetsModifier = androidx.compose.foundation.layout.I_2(insets)
                composer.q(insetsModifier)
            }
            val result = insetsModifier as androidx.compose.foundation.layout.I_2
            composer.G()
            return result
        } else if (branch == 2) {
            // Branch 2 derives a sizing modifier from the P_2 text style in three cached stages:
            // the style resolved for the layout direction, the typeface State from the font
            // resolver, and a Y0_2 holder whose f field is computed by N0_2.b.
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.M(1582736677)
            // Density, font resolver and layout direction come from composer.N with three k0_2
            // keys; a value of another type makes these casts throw.
            val density = composer.N(k0_2.h) as Density
            val ref = composer.N(k0_2.k) as FontFamily.Resolver
            val direction = composer.N(k0_2.n) as LayoutDirection
            val p = state as P_2

            // Boolean or does not short-circuit, so composer.d(direction.ordinal) runs even when
            // composer.L(p) is already true, and both calls happen on every pass.
            val styleChanged = composer.L(p) or composer.d(direction.ordinal)
            var rememberedStyle = composer.x()
            if (styleChanged || rememberedStyle == androidx.compose.runtime.j_2.a) {
                rememberedStyle = E_2.h(p, direction)
                composer.q(rememberedStyle)
            }
            val p1Style = rememberedStyle as P_2

            // The same non-short-circuit or applies here, so both the resolver and the resolved
            // style are checked on every pass.
            val typefaceChanged = composer.L(ref) or composer.L(p1Style)
            var rememberedTypeface = composer.x()
            if (typefaceChanged || rememberedTypeface == androidx.compose.runtime.j_2.a) {
                val spanStyle: F_2 = p1Style.a
                val fontFamily = spanStyle.f
                val fontWeight = spanStyle.c
                val fontStyle = spanStyle.d
                val fontSynthesis = spanStyle.e
                // Missing parts of the span style get fixed fallbacks: a null weight becomes
                // t_2.p, a null style becomes 0 and a null synthesis becomes 65535.
                rememberedTypeface = ref.a(
                    fontFamily,
                    fontWeight ?: t_2.p,
                    fontStyle?.a ?: 0,
                    fontSynthesis?.a ?: 65535
                )
                composer.q(rememberedTypeface)
            }
            // Its value is read twice below, and a new value alone is enough to refresh the size
            // holder.
            val fontFamilyState = rememberedTypeface as State<*>

            // The initial size is computed from the unresolved style; later updates use the resolved one
            var rememberedSize = composer.x()
            // Runs only while the slot still holds j_2.a; after that, the same Y0_2 instance is
            // kept and updated in place.
            if (rememberedSize == androidx.compose.runtime.j_2.a) {
                val initialValue = fontFamilyState.value
                val initialSize = Y0_2()
                rememberedSize = initialSize
                initialSize.a = direction
                initialSize.b = density
                initialSize.c = ref
                initialSize.d = p
                initialSize.e = initialValue
                initialSize.f = N0_2.b(p, density, ref)
                composer.q(rememberedSize)
            }
            val y0 = rememberedSize as Y0_2
            val value = fontFamilyState.value
            // Compares against p1Style, while the first pass stored p in d. If resolving changed
            // the style, the very first pass therefore recomputes f a second time, now with the
            // resolved style.
            if (direction != y0.a || density != y0.b || ref != y0.c || p1Style != y0.d || value != y0.e) {
                y0.a = direction
                y0.b = density
                y0.c = ref
                y0.d = p1Style
                y0.e = value
                y0.f = N0_2.b(p1Style, density, ref)
            }

            // Because y0 is mutated rather than replaced, the same object reaches composer.z on
            // each pass. Z0_2 is rebuilt only when that call returns true or the slot holds j_2.a.
            val sizeChanged = composer.z(y0)
            var rememberedMeasure = composer.x()
            if (sizeChanged || rememberedMeasure == androidx.compose.runtime.j_2.a) {
                rememberedMeasure = Z0_2(y0)
                composer.q(rememberedMeasure)
            }
            @Suppress("UNCHECKED_CAST")
            val function = rememberedMeasure as Function3<Any?, Any?, Any?, Any?>
            // The cached Z0_2 is passed with l_2.a to q_2.k, and the result is returned as this
            // branch's value.
            val sizedModifier = androidx.compose.ui.layout.q_2.k(
                androidx.compose.ui.l_2.a,
                function
            )
            composer.G()
            return sizedModifier
        } else if (branch == 3) {
            // Branch 3 takes the .a value from an s_2 argument and forwards it with the c field of
            // the state, which must be both a y.b_2 and a y.d_2.
            val color = (p1 as androidx.compose.ui.graphics.s_2).a
            val composer = p2 as Composer
            var intValue = (p3 as Number).toInt()
            // When bits 1 and 2 are both clear, one of them is filled from composer.e(color): 4 if
            // it returns true, 2 otherwise, so 0 becomes 4 or 2.
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (composer.e(color)) 4 else 2)
            }
            // Mask 0x13 keeps bits 0, 1 and 4. Only a masked value of 18 makes the second argument
            // false, for example 18 or 50, while 20 or 19 make it true.
            if (composer.p(intValue and 1, (intValue and 0x13) != 18)) {
                val item = state as y.b_2
                // The last argument moves bits 1 to 3 into bits 4 to 6: intValue 4 gives 32 and
                // intValue 2 gives 16.
                androidx.compose.foundation.text.contextmenu.internal.p_2.b(
                    (item as y.d_2).c,
                    color,
                    composer,
                    (intValue shl 3) and 0x70
                )
            } else {
                composer.E()
            }
            return Unit
        } else if (branch == 4) {
            (p1 as androidx.compose.ui.graphics.s_2).a
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Mask 0x11 keeps bits 0 and 4, and only a masked value of 16 makes the second
            // argument to composer.p false.
            if (composer.p(intValue and 1, (intValue and 0x11) != 16)) {
                // The state must be a Drawable; it goes to v_2.a.a with flag 48.
                val drawable = state as Drawable
                v_2.a.a(drawable, composer, 48)
            } else {
                composer.E()
            }
            return Unit
        } else if (branch == 5) {
            (p1 as androidx.compose.ui.graphics.s_2).a
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Uses the same test as branch 4 but passes action.icon from the RemoteAction state.
            if (composer.p(intValue and 1, (intValue and 0x11) != 16)) {
                val action = state as RemoteAction
                v_2.a.b(action.icon, composer, 48)
            } else {
                composer.E()
            }
            return Unit
        } else if (branch == 6) {
            // Branch 6 checks no flag bits: every call passes the MainState's routeSuggestionState
            // to RouteSuggestionModal.
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            (p3 as Number).toInt()
            val uiState = state as MainState
            RouteSuggestionModal(uiState.routeSuggestionState, composer, 0)
            return Unit
        } else if (branch == 7) {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Branch 7 shows a profile tab pager, preceded by ProcessingDialog only while the
            // profile data reports processing.
            val profile = state as ProfileState
            if ((intValue and 0x11) == 16 && composer.i()) {
                composer.E()
            } else {
                // The optional dialog call is kept between this keyed call and composer.G(), so
                // move all three together.
                composer.M(154943528)
                if (profile.getProfileData().processing) ProcessingDialog(null, composer, 0, 1)
                composer.G()
                // Each tab's content is ProfileSectionWrapper with the same profile and section 0
                // or 1, passed to b_2.f under its own constant key; the array lists GENERAL before
                // SEGURIDAD.
                val generalContent =
                    androidx.compose.runtime.internal.b_2.f(1695309840, ProfileSectionWrapper(profile, 0), composer)
                val general = TabOption("GENERAL", generalContent)

                val securityContent =
                    androidx.compose.runtime.internal.b_2.f(-1647825617, ProfileSectionWrapper(profile, 1), composer)
                val security = TabOption("SEGURIDAD", securityContent)

                TabPager(
                    null,
                    kotlin.collections.e_2.i0(
                        arrayOf(general, security)
                    ),
                    null,
                    false,
                    null, composer, 0, 29
                )
            }
            return Unit
        } else if (branch == 8) {
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Branch 8 shows a save reminder, then three SettingSection calls, each with a
            // resource id, a title, flags 432 and SettingsSectionContent for sections 0, 1 and 2
            // in order.
            val settings = state as SettingState
            if ((intValue and 0x11) == 16 && composer.i()) {
                composer.E()
            } else {
                f2_2.b(
                    "Recuerda GUARDAR tus cambios.",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null, null, composer, 6, 0, 131070
                )
                SettingsScreenKt.SettingSection(
                    2131165334,
                    "Preferencia de Transporte:",
                    androidx.compose.runtime.internal.b_2.f(1669297528, SettingsSectionContent(settings, 0), composer),
                    composer,
                    432
                )
                SettingsScreenKt.SettingSection(
                    2131165637,
                    "Tiempo máximo de caminata:",
                    androidx.compose.runtime.internal.b_2.f(496936879, SettingsSectionContent(settings, 1), composer),
                    composer,
                    432
                )
                SettingsScreenKt.SettingSection(
                    2131165407,
                    "Criterio de Búsqueda:",
                    androidx.compose.runtime.internal.b_2.f(-1588905936, SettingsSectionContent(settings, 2), composer),
                    composer,
                    432
                )
            }
            return Unit
        } else {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // The final branch serves every branch value above 8 or below 0 and shows a Post's
            // like icon and count.
            val post = state as Post
            if ((intValue and 0x11) == 16 && composer.i()) {
                composer.E()
            } else {
                K0_2.a(
                    androidx.compose.foundation.draganddrop.a_2.E(
                        if (post.getLiked()) {
                            // Two flags pick one of four icons: liked and not community gives
                            // 2131165635, liked and community gives 2131165414, not liked and not
                            // community gives 2131165636, and not liked and community gives
                            // 2131165415.
                            if (!post.isCommunity()) 2131165635 else 2131165414
                        } else {
                            if (!post.isCommunity()) 2131165636 else 2131165415
                        },
                        composer, 0
                    ), "Like", null, 0L, composer, 48, 12
                )
                // The count is the plain decimal text of getLikes(), so 12 likes show "12".
                f2_2.b(
                    post.getLikes().toString(),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null, null, composer, 0, 0, 131070
                )
            }
            return Unit
        }
    }
}
