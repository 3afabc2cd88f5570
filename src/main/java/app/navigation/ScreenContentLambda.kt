/*
 * Draws one of seven Compose fragments, chosen by kind: 0 a place screen, 1 a layout node emitted
 * by hand around content, 2 an options section, 3 a label wired to a remembered
 * ConfirmButtonClick, 4 a dialog body, 5 a road request list, and any other value an ActionButton
 * with a SiteList. The three untyped fields are cast separately in each branch, so a field of the
 * wrong type for the chosen kind throws ClassCastException when drawn. Every branch takes the
 * composer and a changed bit field and returns Unit.
 */
package app.navigation

import androidx.compose.foundation.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.ComposeUiNode

import app.ui.compose.LabelContent

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Advertisement
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState
import com.solnedex.jalvirix.core.tools.dialog.ui.ConfirmButtonClick
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogBodyContent
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.modals.transport_report.ComposableInvoker
import com.solnedex.jalvirix.modules.home.modals.transport_report.RoadItem
import com.solnedex.jalvirix.modules.home.modals.transport_report.RoadRequestList
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.PlaceScreen
import com.solnedex.jalvirix.modules.home.views.main.components.ActionButton
import com.solnedex.jalvirix.modules.home.views.main.components.AdvertisementCard
import com.solnedex.jalvirix.modules.home.views.main.components.ComposableSingletonsItemDialogKt
import com.solnedex.jalvirix.modules.home.views.main.components.SiteList

import kotlinx.coroutines.CoroutineScope

/**
 * Composable content of several screens; [kind] selects which one is drawn
 * and how [first], [second] and [third] are read.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive as Any? because the class implements the generic Function2, so each
     * branch casts them back; a non-Composer first argument or a non-Number second throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Skip check shared by most branches: when the low two bits of changed equal 2 and
                // the composer is skipping, earlier output is kept. For example, changed = 6 gives
                // 6 and 3 = 2, so the group may be skipped; changed = 1 gives 1, so it is always
                // drawn.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The nav controller is read from the same JourneyState, so both arguments
                    // always come from one object.
                    val journeyState = first as JourneyState
                    PlaceScreen(
                        journeyState,
                        journeyState.navController,
                        second as CategoryState,
                        third as AuthState,
                        composer,
                        0
                    )
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Here composer.p decides whether to draw, given the lowest changed bit and
                // whether the low two bits differ from 2; when it returns false the group is
                // skipped.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val modifier = first as Modifier
                    val state = second as MutableState<*>
                    // Composer.Empty means nothing is cached at this slot yet, so the callback is
                    // built from state only once and reused afterwards; a different MutableState
                    // passed later does not replace it.
                    var callback = composer.rememberedValue()
                    if (callback === Composer.Empty) {
                        callback = androidx.compose.foundation.text.contextmenu.internal.j_2(state, 0)
                        composer.updateRememberedValue(callback)
                    }
                    val boxModifier = q_2.n(modifier, callback as Function1<*, *>)
                    val content = third as androidx.compose.runtime.internal.a_2
                    val policy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.c_2.a, true)
                    // The key hash, reduced to an Int with hashCode, and the composition locals
                    // are captured before the node starts and written into it below.
                    val keyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.j_2.c(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // Without an applier the code calls b_2.j and then throws
                    // NullPointerException, so no node is emitted.
                    if (composer.applier == null) {
                        androidx.compose.runtime.b_2.j()
                        throw NullPointerException()
                    }
                    // Emits the layout node by hand: reuse it or create it when inserting.
                    composer.startReusableNode()
                    // createNode or useNode must come before the property writes below, which
                    // target the node just created or reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.b_2.n(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.b_2.n(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the slot's value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.C(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.n(composer, materialized, ComposeUiNode.SetModifier)
                    // Content runs after the property writes and before endNode, so any nodes it
                    // emits are children of this node.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Title from first, callback from second and list from third; false and the
                    // two trailing zeros are fixed.
                    OptionsSection(first as String, false, second as Function0<*>, third as List<*>, composer, 0, 0)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onConfirm = second as Function1<*, *>
                val scope = first as CoroutineScope
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.M(-2145151538)
                    // `or` evaluates both z calls every time, unlike `||`; if either returns true,
                    // or nothing is cached yet, a new ConfirmButtonClick for this scope and
                    // onConfirm replaces the remembered one.
                    val invalid = composer.z(scope) or composer.z(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ConfirmButtonClick(scope, onConfirm)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.G()
                    // The string in third becomes the label through LabelContent, wrapped by b_2.f
                    // under a fixed key; the remembered handler is the first argument.
                    androidx.compose.material.e_2.r(
                        onClickAction, null, false, null, null,
                        androidx.compose.runtime.internal.b_2.f(-1302523199, LabelContent(third as String, 1), composer),
                        composer, 805306368, 510
                    )
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same call shape and numbers as kind 6; only the key and the body differ,
                    // here a DialogBodyContent built from first, the ConfirmDialogState and the
                    // string in third.
                    val spacing = 16f
                    androidx.compose.material.e_2.d(
                        androidx.compose.foundation.layout.b_2.m(androidx.compose.ui.l_2.a, spacing),
                        androidx.compose.runtime.internal.b_2.f(
                            -1549694825,
                            DialogBodyContent(first as q0_2, second as ConfirmDialogState, third as String),
                            composer
                        ),
                        composer, 1572870, 62
                    )
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val secondCallback = third as Function2<*, *, *>
                val firstCallback = second as Function2<*, *, *>
                val roadItem = first as RoadItem
                // The three casts run before the skip check, so wrong field types throw even when
                // the group would be skipped; road is read only when drawing.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val road: Road = roadItem.road
                    composer.M(1998302280)
                    // Each handler has its own cached slot and is rebuilt when its callback or
                    // roadItem is reported changed, or nothing is cached; so changing only
                    // secondCallback rebuilds only the second handler. The last ComposableInvoker
                    // argument, 0 or 1, is all that tells the two apart.
                    val firstChanged = composer.L(firstCallback) or composer.z(roadItem)
                    var firstHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstHandler === empty) {
                        firstHandler = ComposableInvoker(firstCallback, roadItem, 0)
                        composer.updateRememberedValue(firstHandler)
                    }
                    val onFirst = firstHandler as Function1<*, *>
                    composer.G()
                    composer.M(1998304615)
                    val secondChanged = composer.L(secondCallback) or composer.z(roadItem)
                    var secondHandler = composer.rememberedValue()
                    if (secondChanged || secondHandler === empty) {
                        secondHandler = ComposableInvoker(secondCallback, roadItem, 1)
                        composer.updateRememberedValue(secondHandler)
                    }
                    val onSecond = secondHandler as Function1<*, *>
                    composer.G()
                    RoadRequestList(road, 0, false, onFirst, onSecond, composer, 0, 6)
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 16f
                    androidx.compose.material.e_2.d(
                        androidx.compose.foundation.layout.b_2.m(androidx.compose.ui.l_2.a, spacing),
                        androidx.compose.runtime.internal.b_2.f(
                            -54051044,
                            AdvertisementCard(first as q0_2, second as Advertisement, third as Function0<*>),
                            composer
                        ),
                        composer, 1572870, 62
                    )
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 6, negatives included, lands here.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val closeAction = first as Function0<*>
                    // closeAction is passed twice, directly and inside ActionButton; SiteList gets
                    // the list from second and the item callback from third.
                    androidx.compose.material.e_2.b(
                        closeAction,
                        androidx.compose.runtime.internal.b_2.f(918653301, ActionButton(closeAction), composer),
                        null,
                        ComposableSingletonsItemDialogKt.buttonContent,
                        androidx.compose.runtime.internal.b_2.f(
                            -908404718,
                            SiteList(second as List<*>, third as Function1<*, *>),
                            composer
                        ),
                        null, 0L, 0L, null, composer, 27696, 484
                    )
                }
                return Unit
            }
        }
    }
}
