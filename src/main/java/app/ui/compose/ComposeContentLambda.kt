/*
 * Turns one composition call into one of eighteen UI blocks: invoke treats its first argument as a
 * Composer and its second as an Int flags value, then branches on caseIndex (0 through 16, with a
 * fallback for every other value). Each branch casts firstCapture and secondCapture to the types
 * it needs and passes them, with the composer, to a screen or component call. Most branches first
 * obtain a callback object: a new one is built and passed to composer.q when a change check is
 * true or composer.x returns the j_2.a object, otherwise the object composer.x returned is reused.
 * The captures never change after construction. Shared state is reached only through the composer
 * and the captured objects, as when case 11 writes itemProvider.c.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.lazy.layout.v_2
import androidx.compose.foundation.lazy.layout.w_2
import androidx.compose.foundation.u_2
import androidx.compose.material.I0_2
import androidx.compose.material.J0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.E_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Advertisement
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.models.Stage
import com.solnedex.jalvirix.shared.actions.Ad
import com.solnedex.jalvirix.modules.home.modals.place.ComposableSingletons_PlaceModalComposablesKt
import com.solnedex.jalvirix.modules.home.modals.place.SiteActionCallback
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutScreen
import com.solnedex.jalvirix.modules.home.views.account.screens.notification.NotificationContainer
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingsContent
import com.solnedex.jalvirix.modules.home.views.main.components.AdvertisementWindow
import com.solnedex.jalvirix.modules.login.ForgotPasswordAction
import com.solnedex.jalvirix.modules.login.LoginScreenLambdas
import com.solnedex.jalvirix.modules.login.states.SentCodeState
import app.compose.InstructionCards
import app.compose.StepAction
import app.dialog.DeferredAction
import app.lambdas.CallbackDispatcher
import app.list.BooleanCallbackAction
import app.navigation.ActionInvoker
import app.places.compose.PlacesComposables
import app.places.compose.UsesComparator
import app.list.ListAdProvider
import app.form.FormState
import app.journey.state.StateHolderViewModel
import app.profile.ProfileScreens
import maps.internal.proxy.BundleHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content blocks selected by [caseIndex]; each one is invoked with
 * a [Composer] and its changed flags.
 */
public class ComposeContentLambda(
    val caseIndex: Int,
    val firstCapture: Any,
    val secondCapture: Any,
) : Function2<Any?, Any?, Unit> {
    /**
     * The arguments arrive as (callback, route) but are stored swapped, so firstCapture is the
     * Route and secondCapture is the callback. This matches case 1, which casts firstCapture to
     * Route. Swapping them back would make case 1 throw ClassCastException on its first cast.
     */
    constructor(callback: Function1<*, *>, route: Route) : this(
        1,
        route,
        callback,
    )

    /**
     * p1 must be a Composer and p2 a Number in every branch. Any other type throws
     * ClassCastException before any content is produced. The captures are cast the same way, so a
     * caseIndex paired with captures of the wrong types also fails at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Branches 0–9, 15, 16 and the fallback run their content when (flags and 0x3) != 0x2 or
        // composer.i() is false. For flags = 0, 0 and 3 = 0, so the content runs without
        // consulting composer.i(). For flags = 2, 2 and 3 = 2, so composer.i() decides. Branches
        // 10–14 pass (flags and 0x1) and the same comparison to composer.p. Every branch calls
        // composer.E() when its test fails.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // With flags = 6, 6 and 3 = 2, so ReportSection is called only if composer.i()
                // returns false. With flags = 1, 1 and 3 = 1, and ReportSection is called
                // directly.
                if ((((p2 as Number).toInt() and 0x3) != 0x2) || !composer.i()) {
                    TransportReportPanel.ReportSection(
                        firstCapture as Route,
                        secondCapture as Function0<Unit>,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            // Emits two InstructionCards in fixed order, each with its own click callback built
            // from the same onAction and route. Reordering them would change the order of the
            // composer calls around each callback.
            1 -> {
                val composer = p1 as Composer
                val lambdaError = (p2 as Number).toInt()
                val route = firstCapture as Route
                val onAction = secondCapture as Function1<*, *>
                // Same gate as the other cast-based branches: for flags = 3, 3 and 3 = 3, which
                // differs from 2, so both cards are composed without consulting composer.i().
                if ((lambdaError and 0x3) != 0x2 || !composer.i()) {
                    composer.M(-1503723601)
                    // The or on Booleans is not short-circuiting, so both composer.L and
                    // composer.z run every time even when the first returns true. Changing it to
                    // || would skip the second call in that case.
                    val boardChanged = composer.L(onAction) or composer.z(route)
                    var boardAction = composer.x()
                    val empty = androidx.compose.runtime.j_2.a
                    // A new callback is built only when a check returned true or the value read
                    // back is the very object j_2.a (identity, not equality). Otherwise the
                    // earlier StepAction is reused unchanged.
                    if (boardChanged || boardAction === empty) {
                        // The third argument 0 selects the boarding variant of StepAction. The
                        // second card below uses 1 with the same onAction and route.
                        boardAction = StepAction(onAction, route, 0)
                        composer.q(boardAction)
                    }
                    val onBoard = boardAction as Function0<Unit>
                    composer.G()
                    InstructionCards.InstructionCard(
                        R.drawable.ic_bajar,
                        "Sube al transporte.",
                        null,
                        null,
                        onBoard,
                        composer,
                        48,
                        28,
                    )
                    // The second card repeats the same check-and-store sequence under its own
                    // group key, so its callback is kept apart from the first card's.
                    composer.M(-1503717297)
                    val alightChanged = composer.L(onAction) or composer.z(route)
                    var alightAction = composer.x()
                    if (alightChanged || alightAction === empty) {
                        // Built with variant 1, so this callback differs from the first card's
                        // only in that last argument.
                        alightAction = StepAction(onAction, route, 1)
                        composer.q(alightAction)
                    }
                    val onAlight = alightAction as Function0<Unit>
                    composer.G()
                    InstructionCards.InstructionCard(
                        R.drawable.ic_bajar_de_vehiculo,
                        "Baja del transporte.",
                        null,
                        null,
                        onAlight,
                        composer,
                        48,
                        28,
                    )
                } else {
                    composer.E()
                }
            }
            // Emits one InstructionCard per step of the captured Stage, with an icon chosen from
            // the step's maneuver text. The distance and duration texts are passed straight
            // through.
            2 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0x3) != 0x2) || !composer.i()) {
                    val stage = firstCapture as Stage
                    val onStepClick = secondCapture as Function1<*, *>
                    // An empty steps list produces no cards. Each iteration repeats the whole
                    // callback sequence, so the number of composer.M/composer.G pairs equals the
                    // number of steps.
                    for (step in stage.steps) {
                        // A null maneuver and any text not listed both give -1. For example,
                        // "merge" (without "turn-") gives -1, while "turn-merge" gives
                        // R.drawable.ic_layers. Matching is exact and case-sensitive, so
                        // "Turn-left" also gives -1.
                        val iconRes = step.maneuver?.let { m ->
                            when (m) {
                                "turn-slight-left" -> R.drawable.ic_curva_ligeraizquierda
                                "uturn-left" -> R.drawable.ic_uturn_left
                                "ramp-right" -> R.drawable.ic_tomar_rampaderecha
                                "ramp-left" -> R.drawable.ic_tomar_rampaizquierda
                                "turn-sharp-right" -> R.drawable.ic_sharp_right
                                "turn-merge" -> R.drawable.ic_layers
                                "turn-right" -> R.drawable.ic_tomar_derecha
                                "uturn-right" -> R.drawable.ic_uturn_right
                                "turn-left" -> R.drawable.ic_tomar_izquierda
                                "turn-slight-right" -> R.drawable.ic_curva_suave_derecha
                                "turn-sharp-left" -> R.drawable.ic_tomar_izquierda
                                "straight" -> R.drawable.ic_control_punto_duplicar
                                else -> -1
                            }
                        } ?: -1
                        // The callback is produced inside run so that its composer.M/composer.G
                        // pair happens between computing iconRes and the InstructionCard call
                        // itself.
                        InstructionCards.InstructionCard(
                            iconRes,
                            step.instruction,
                            step.distanceText,
                            step.durationText,
                            run {
                                composer.M(
                                    1638443816
                                )
                                // Both the callback function and the current step are checked, so
                                // a step whose identity differs from the last composition's gets a
                                // fresh DeferredAction bound to that step.
                                val changed = composer.L(onStepClick) or composer.z(step)
                                var action = composer.x()
                                if (changed || action === androidx.compose.runtime.j_2.a) {
                                    // Selector 1 of DeferredAction captures onStepClick and the
                                    // step. Which step a click reports comes from this capture,
                                    // not from the loop variable at click time.
                                    action = DeferredAction(
                                        1,
                                        onStepClick,
                                        step,
                                    )
                                    composer.q(action)
                                }
                                val onClick = action as Function0<Unit>
                                composer.G()
                                onClick
                            },
                            composer,
                            24576,
                            0,
                        )
                    }
                } else {
                    composer.E()
                }
            }
            // Shows SettingsContent with a callback built from the JourneyState captured in
            // secondCapture.
            3 -> {
                val composer = p1 as Composer
                val lambdaError = (p2 as Number).toInt()
                val journeyState = secondCapture as JourneyState
                if ((lambdaError and 0x3) != 0x2 || !composer.i()) {
                    val settingsState = firstCapture as SettingState
                    composer.M(231757287)
                    // Only journeyState is checked. A different settingsState alone never causes a
                    // new ActionInvoker, because settingsState does not take part in building it.
                    val changed = composer.L(journeyState)
                    val remembered = composer.x()
                    // When the check is false and the value read back is not j_2.a, the earlier
                    // ActionInvoker is reused. Either way the result is cast to Function0, and
                    // that cast throws if the stored value is not a Function0.
                    val action = if (changed || remembered === androidx.compose.runtime.j_2.a) {
                        val invoker = ActionInvoker(
                            journeyState,
                            0,
                        )
                        composer.q(invoker)
                        invoker
                    } else {
                        remembered
                    }
                    action as Function0<Unit>
                    composer.G()
                    SettingsContent(settingsState, action, composer, 0)
                } else {
                    composer.E()
                }
            }
            // Mirrors case 3 for the profile screen. The only difference in the callback is
            // ActionInvoker's second argument, 1 instead of 0.
            4 -> {
                val composer = p1 as Composer
                val lambdaError2 = (p2 as Number).toInt()
                val journeyState2 = secondCapture as JourneyState
                if ((lambdaError2 and 0x3) != 0x2 || !composer.i()) {
                    val profileState = firstCapture as ProfileState
                    composer.M(231763367)
                    val changed = composer.L(journeyState2)
                    val remembered = composer.x()
                    val action = if (changed || remembered === androidx.compose.runtime.j_2.a) {
                        // Selector 1 here against 0 in case 3 is the sole thing separating the two
                        // screens' callbacks on the same JourneyState.
                        val invoker = ActionInvoker(
                            journeyState2,
                            1,
                        )
                        composer.q(invoker)
                        invoker
                    } else {
                        remembered
                    }
                    action as Function0<Unit>
                    composer.G()
                    ProfileScreens.ProfileScreen(profileState, action, composer, 0)
                } else {
                    composer.E()
                }
            }
            // Cases 5, 6 and 7 share one shape: pass firstCapture's screenState and a second
            // object straight to a screen call with no remembered callback.
            5 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0x3) != 0x2) || !composer.i()) {
                    NotificationContainer(
                        (firstCapture as JourneyState).screenState,
                        secondCapture as NotificationViewModel,
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            6 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0x3) != 0x2) || !composer.i()) {
                    AboutScreen(
                        (firstCapture as JourneyState).screenState,
                        secondCapture as StateHolderViewModel,
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            // secondCapture must be an AuthState here. It is forwarded together with the journey's
            // screenState.
            7 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0x3) != 0x2) || !composer.i()) {
                    BundleHelper.AuthScreen(
                        (firstCapture as JourneyState).screenState,
                        secondCapture as AuthState,
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            // Sorts the category's addresses before listing them. The Category itself is left as
            // it is because sortedWith returns a new list.
            8 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0x3) != 0x2) || !composer.i()) {
                    // A fresh UsesComparator(2) is created on every pass through this branch.
                    // sortedWith is stable, so addresses the comparator treats as equal keep their
                    // original relative order.
                    val comparator = UsesComparator(2)
                    val categoryState: Category = firstCapture as Category
                    // The cast to Iterable<Any?> lets any element type go into sortedWith. An
                    // empty address list yields an empty list, which is still passed to
                    // AddressList.
                    val destinationCallback = (categoryState.addresses as Iterable<Any?>).sortedWith(
                        comparator as Comparator<Any?>,
                    )
                    val onAddressClick = secondCapture as Function1<*, *>
                    PlacesComposables.AddressList(
                        destinationCallback,
                        onAddressClick,
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            // Lays out one ad: a layout node whose modifier is derived from
            // listAdProvider.adHeight, holding an image loaded from ad.image. The image gets a
            // click callback for the ad and a state callback for the provider.
            9 -> {
                val composer = p1 as Composer
                val lambdaError3 = (p2 as Number).toInt()
                val listAdProvider = firstCapture as ListAdProvider
                if ((lambdaError3 and 0x3) != 0x2 || !composer.i()) {
                    // The Context is read from the composition local
                    // AndroidCompositionLocals_androidKt.b. It is captured in the click callback
                    // below, so a different context causes that callback to be rebuilt.
                    val context = composer.N(AndroidCompositionLocals_androidKt.b) as Context
                    // The height used for the node comes from listAdProvider.adHeight when this
                    // branch runs. A changed adHeight is picked up on the next invocation.
                    val modifier = c0_2.c(c0_2.a, listAdProvider.adHeight)
                    val ad = secondCapture as Ad
                    val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.n_2.d(
                        androidx.compose.ui.c_2.e,
                        false,
                    )
                    // Example of the fold: l = 0x0000000100000002 gives l ushr 32 = 1, so xor =
                    // 0x0000000100000003, and toInt keeps the low 32 bits, giving keyHash = 3.
                    val l = composer.l()
                    // Fold the 64-bit compound key hash into an int
                    val keyHash = (l xor (l ushr 32)).toInt()
                    val localMap = composer.n()
                    val composerC = androidx.compose.ui.j_2.c(composer, modifier)
                    if (composer.j() == null) {
                        androidx.compose.runtime.b_2.j()
                    }
                    // composer.C() is called once before the node's values are written and
                    // composer.r() once after the image. Keep these two calls paired around
                    // everything in between.
                    composer.C()
                    if (composer.f()) {
                        composer.D(
                            androidx.compose.ui.node.g.b,
                        )
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.b_2.n(composer, rememberBoxMeasurePolicy, androidx.compose.ui.node.g.g)
                    androidx.compose.runtime.b_2.n(composer, localMap, androidx.compose.ui.node.g.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g.j
                    // keyHash is handed to a_2.C together with setCompositeKeyHash when
                    // composer.f() is true or composer.x() returns something other than keyHash.
                    // Otherwise that call is skipped.
                    if (composer.f() || composer.x() != keyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.C(
                            keyHash,
                            composer,
                            keyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.b_2.n(composer, composerC, androidx.compose.ui.node.g.d)
                    // ad.image is passed unchanged as the first argument of the image call below.
                    val dataSource = ad.image
                    val fillModifier = c0_2.c
                    composer.M(-1576282692)
                    // Both the ad and the context are checked, so a change to either rebuilds
                    // DeferredAction selector 5, which captures both.
                    val clickChanged = composer.z(ad) or composer.z(context)
                    var clickAction = composer.x()
                    val empty = androidx.compose.runtime.j_2.a
                    if (clickChanged || clickAction === empty) {
                        clickAction = DeferredAction(
                            5,
                            ad,
                            context,
                        )
                        composer.q(clickAction)
                    }
                    val onAdClick = clickAction as Function0<Unit>
                    composer.G()
                    // The click callback is attached to fillModifier through u_2.b. The resulting
                    // modifier3 is what the image call receives.
                    val modifier3 = u_2.b(fillModifier, null, onAdClick, 15)
                    composer.M(-1576274162)
                    // Only listAdProvider is checked, so the CallbackDispatcher with selector 1
                    // stays the same across ads as long as the provider object does.
                    val stateChanged = composer.z(listAdProvider)
                    var stateAction = composer.x()
                    if (stateChanged || stateAction === empty) {
                        stateAction = CallbackDispatcher(listAdProvider, 1)
                        composer.q(stateAction)
                    }
                    val onState = stateAction as Function1<*, *>
                    composer.G()
                    // onState is passed as the eighth argument, linking the image call back to
                    // listAdProvider through the dispatcher built above.
                    coil.compose.b_2.d(
                        dataSource,
                        null,
                        modifier3,
                        null,
                        null,
                        null,
                        null,
                        onState,
                        null,
                        null,
                        androidx.compose.ui.layout.g.c,
                        0.0f,
                        null,
                        0x0,
                        composer,
                        0x30,
                        0x6,
                        15224,
                    )
                    // Closes the sequence opened by composer.C(). Moving it above the image call
                    // would put the image outside that sequence.
                    composer.r()
                } else {
                    composer.E()
                }
            }
            // Forwards to a captured content function with the captured scope and flags 0. No
            // callbacks are built here.
            10 -> {
                val composer = p1 as Composer
                val lambdaError4 = (p2 as Number).toInt()
                // The test for branches 10–14 goes through composer.p. For flags = 2 the arguments
                // are (0, false), and for flags = 1 they are (1, true).
                if (composer.p(lambdaError4 and 0x1, (lambdaError4 and 0x3) != 0x2)) {
                    val content = firstCapture as androidx.compose.runtime.internal.a_2
                    val boxScope = secondCapture as t_2
                    content.invoke(
                        boxScope,
                        composer,
                        0x0,
                    )
                } else {
                    composer.E()
                }
            }
            // Keeps a cached item position in itemProvider.c current before composing the item
            // whose key is held in itemProvider.a.
            11 -> {
                val composer = p1 as Composer
                val intIndex = (p2 as Number).toInt()
                val key = firstCapture as w_2
                val itemProvider = secondCapture as v_2
                if (composer.p(intIndex and 0x1, (intIndex and 0x3) != 0x2)) {
                    // The item provider is obtained fresh from key.b on every invocation, so it
                    // reflects whatever that function returns now, not what it returned on an
                    // earlier pass.
                    val itemProviderSnippet = key.b.invoke() as LazyLayoutItemProvider
                    var lazyIndex = itemProvider.c
                    val mutableInt = itemProvider.a
                    // The cached position is recomputed when it is out of range or the entry there
                    // no longer matches itemProvider.a. For example, a cached 5 with a() returning
                    // 3 fails the first test, because 5 >= 3.
                    if (lazyIndex >= itemProviderSnippet.a() ||
                        itemProviderSnippet.g(lazyIndex) != mutableInt
                    ) {
                        // The lookup result is stored back into itemProvider.c only when it is not
                        // -1. A failed lookup leaves the old cached position in place for the next
                        // invocation.
                        lazyIndex = itemProviderSnippet.c(mutableInt)
                        if (lazyIndex != -1) {
                            itemProvider.c = lazyIndex
                        }
                    }
                    // When no position was found, only an empty composer.M/composer.G pair under a
                    // separate key is emitted, and no item content is composed.
                    if (lazyIndex != -1) {
                        composer.M(-1664741271)
                        androidx.compose.foundation.lazy.layout.j_2.f(
                            itemProviderSnippet,
                            key.a,
                            lazyIndex,
                            itemProvider.a,
                            composer,
                            0x0,
                        )
                        composer.G()
                    } else {
                        composer.M(-1664505826)
                        composer.G()
                    }
                    // Only the identity of itemProvider is checked, so the k_2 object with
                    // selector 1 is rebuilt only when a different itemProvider arrives.
                    val changed = composer.z(itemProvider)
                    var rememberedValue = composer.x()
                    if (changed || rememberedValue === androidx.compose.runtime.j_2.a) {
                        val snippet = androidx.compose.foundation.lazy.layout.k_2(
                            itemProvider,
                            1,
                        )
                        composer.q(snippet)
                        rememberedValue = snippet
                    }
                    val itemRef = rememberedValue
                    // Called on every pass with the current key (mutableInt) and the remembered
                    // k_2 object, whether or not a position was found.
                    E_2.c(mutableInt, itemRef as Function1<*, *>, composer)
                } else {
                    composer.E()
                }
            }
            // Same forwarding shape as case 10, but the scope is cast to N_2 instead of t_2.
            12 -> {
                val composer = p1 as Composer
                val iUser = (p2 as Number).toInt()
                if (composer.p(iUser and 0x1, (iUser and 0x3) != 0x2)) {
                    val content = firstCapture as androidx.compose.runtime.internal.a_2
                    val scope = secondCapture as N_2
                    content.invoke(
                        scope,
                        composer,
                        0x0,
                    )
                } else {
                    composer.E()
                }
            }
            // Both captures must be Strings. They are forwarded in order, first then second, with
            // the composer.
            13 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if (composer.p(changedFlags and 0x1, (changedFlags and 0x3) != 0x2)) {
                    org.slf4j.helpers.f_2.p(firstCapture as String, secondCapture as String, composer)
                } else {
                    composer.E()
                }
            }
            // firstCapture is an array and secondCapture a MutableIntState. Both are captured by
            // DeferredAction selector 21 and passed to I0_2.a as the click callback.
            14 -> {
                val composer = p1 as Composer
                val lambdaError5 = (p2 as Number).toInt()
                val journeyInvoker = firstCapture as Array<Any?>
                if (composer.p(lambdaError5 and 0x1, (lambdaError5 and 0x3) != 0x2)) {
                    val contentDescription = androidx.compose.ui.tooling.b_2.a
                    // Only the array's identity is checked, not its contents, so replacing
                    // elements inside the same array does not rebuild the callback. Unlike the
                    // other branches, this sequence has no composer.M/composer.G pair around it.
                    val changed = composer.z(journeyInvoker)
                    val onClick = secondCapture as MutableIntState
                    var action = composer.x()
                    if (changed || action === androidx.compose.runtime.j_2.a) {
                        action = DeferredAction(
                            21,
                            onClick,
                            journeyInvoker,
                        )
                        composer.q(action)
                    }
                    I0_2.a(
                        contentDescription,
                        action as Function0<Unit>,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        composer,
                        0x6,
                        0x1fc,
                    )
                } else {
                    composer.E()
                }
            }
            // Builds one callback from the coroutine scope and the autocomplete state, and passes
            // it to J0_2.a together with the icon content from the place modal singletons.
            15 -> {
                val composer = p1 as Composer
                val addressBuilder = (p2 as Number).toInt()
                val mainView = secondCapture as PlaceAutocompleteState
                val scope = firstCapture as CoroutineScope
                if ((addressBuilder and 0x3) != 0x2 || !composer.i()) {
                    composer.M(15261279)
                    // Both the scope and the autocomplete state are checked. A change in either
                    // rebuilds SiteActionCallback selector 3, which captures both.
                    val changed = composer.z(scope) or composer.L(mainView)
                    var action = composer.x()
                    if (changed || action === androidx.compose.runtime.j_2.a) {
                        action = SiteActionCallback(
                            3,
                            scope,
                            mainView,
                        )
                        composer.q(action)
                    }
                    action as Function0<Unit>
                    composer.G()
                    J0_2.a(
                        action,
                        null,
                        false,
                        null,
                        ComposableSingletons_PlaceModalComposablesKt.iconContent,
                        composer,
                        0x6000,
                        0xe,
                    )
                } else {
                    composer.E()
                }
            }
            // Shows the captured Advertisement with a callback that wraps the captured function as
            // BooleanCallbackAction selector 17.
            16 -> {
                val composer = p1 as Composer
                val lambdaError2 = (p2 as Number).toInt()
                val secondCapture2 = secondCapture as Function1<*, *>
                if ((lambdaError2 and 0x3) != 0x2 || !composer.i()) {
                    val firstCapture2 = firstCapture as Advertisement
                    composer.M(1841625852)
                    // Only the callback function is checked. A different Advertisement alone does
                    // not rebuild the action, because the action does not capture it.
                    val changed = composer.L(secondCapture2)
                    var action = composer.x()
                    if (changed || action === androidx.compose.runtime.j_2.a) {
                        action = BooleanCallbackAction(secondCapture2, 17)
                        composer.q(action)
                    }
                    val id2 = action as Function0<Unit>
                    composer.G()
                    AdvertisementWindow(
                        firstCapture2,
                        id2,
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            else -> {
                // Runs for every caseIndex not matched above, including negative values and values
                // above 16. Each of these must supply a MutableState holding a FormState and a
                // SentCodeState, or the casts throw.
                val composer = p1 as Composer
                val lambdaError3 = (p2 as Number).toInt()
                val secondCapture2 = secondCapture as SentCodeState
                val firstCapture3 = firstCapture as MutableState<*>
                if ((lambdaError3 and 0x3) != 0x2 || !composer.i()) {
                    // The state's current value is read on each pass and must be a FormState. Its
                    // hasNoErrors result, as z2, becomes the third argument of the button call.
                    val formState = firstCapture3.getValue()
                    val z2 = (formState as FormState).hasNoErrors()
                    composer.M(-1379455211)
                    val changed = composer.L(secondCapture2)
                    var action = composer.x()
                    if (changed || action === androidx.compose.runtime.j_2.a) {
                        // The action captures the MutableState itself rather than the value just
                        // read, so it sees the form as it is when clicked. Only secondCapture2 is
                        // checked, so the callback is not rebuilt when the form value changes.
                        action = ForgotPasswordAction(0, secondCapture2, firstCapture3)
                        composer.q(action)
                    }
                    val id3 = action as Function0<Unit>
                    composer.G()
                    // The button's content comes from LoginScreenLambdas.buttonContent, while id3
                    // is its first argument and z2 its third. All three are computed above on each
                    // pass.
                    androidx.compose.material.e_2.r(
                        id3,
                        null,
                        z2,
                        null,
                        null,
                        LoginScreenLambdas.buttonContent,
                        composer,
                        0x30000000,
                        0x1fa,
                    )
                } else {
                    composer.E()
                }
            }
        }
    }
}
