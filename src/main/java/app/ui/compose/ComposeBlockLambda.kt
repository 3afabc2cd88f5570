/*
 * Packs a branch number and two captured values into one two-argument function object, so one
 * class covers 28 different call shapes. `invoke` switches on `kind` and casts the captured values
 * and both call arguments to the types each branch expects. Most branches are composable calls
 * that take `p1` as the `Composer` and ignore `p2`. The others treat `p1` and `p2` as a measure
 * scope with constraints, a density with constraints, a remember step's index and value, or a fold
 * accumulator and element. The captured values are fixed at construction and read on each call, so
 * the same instance can be invoked repeatedly. The file-level suppression allows references to
 * declarations that would otherwise be invisible here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.w_2
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.foundation.text.I_2
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.v_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import capacity.TransportRecordCapacity
import alarm.AlarmItem
import app.company.CompanyActionSheet
import app.dispatch.PlayerScreenKt
import app.dispatch.PlayerState
import app.navigation.AccountHeader
import app.navigation.NavigationMenu
import app.home.screen.PlaceStateSection
import app.support.AddressCard
import tasks2.ProfileForm
import app.journey.state.StateHolderViewModel
import maps.internal.proxy.BundleHelper
import checks.Requirements
import menu.MenuContents
import slots.SlotContent
import slots.SlotHost
import units.SizeConstraints
import com.solnedex.jalvirix.core.models.Advertisement
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.models.Stage
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.modules.home.components.navigation.CustomNavHost
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.components.RouteMapEditor
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.PlaceState
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutComposables
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutScreen
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutScreenState
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingsContent
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionState
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.suggestionContent
import com.solnedex.jalvirix.modules.home.views.main.components.AdvertisementWindow
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.RouteSelector
import com.solnedex.jalvirix.modules.register.RegisterScreen
import com.solnedex.jalvirix.modules.register.RegisterState
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Two captured values handed to the composable, measure or fold block selected by [kind].
 */
internal class ComposeBlockLambda(
    val kind: Int,
    val firstFunction: Any?,
    val secondFunction: Any?,
) : Function2<Any?, Any?, Any?> {

    // The changed flags passed here are not kept.
    constructor(firstFunction: Any?, secondFunction: Any?, changed: Int, kind: Int) :
        this(kind, firstFunction, secondFunction)

    /**
     * The result is the value of the chosen branch's last expression, so callers get `Unit` from
     * branch 14 and whatever the final call returns elsewhere.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // `kind` and the captured values must agree, or a cast throws `ClassCastException`. For
        // example, kind 0 with a `Company` in `firstFunction` fails before anything is drawn. Any
        // kind outside 0 to 26, negatives included, falls through to the `SlotHost` branch.
        return when (kind) {
            // In the composable branches `p2` is ignored and `p1` must be the `Composer`. The
            // changed value is a fixed constant per branch passed through `updateChangedFlags`,
            // not anything supplied by the caller.
            0 -> CapacityIndicator.renderCapacity(
                firstFunction as TransportRecordCapacity,
                secondFunction as String,
                p1 as Composer,
                updateChangedFlags(1),
            )
            1 -> CompanyActionSheet(
                firstFunction as Company,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            2 -> AddressCard.render(
                firstFunction as Route,
                secondFunction as (Stage) -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            3 -> AlarmItem.render(
                firstFunction as Stage,
                secondFunction as (Route) -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            4 -> PlayerScreenKt.PlayerScreen(
                firstFunction as PlayerState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            5 -> NavigationMenu(
                firstFunction as JourneyState,
                secondFunction as (String) -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            6 -> AccountHeader.AccountHeader(
                firstFunction as User,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            7 -> PlaceStateSection.renderPlaceState(
                firstFunction as PlaceState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            // This is a measure block: `firstFunction` is the policy, `secondFunction` the
            // content, and the call arguments are the subcompose scope and the packed constraints.
            8 -> {
                val policy = firstFunction as MeasurePolicy
                val content = secondFunction as androidx.compose.runtime.internal.a_2
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as SizeConstraints
                // The scope and the raw constraints value go to `t_2`. Its result is captured
                // together with the content in a kind-10 `ScopedContentLambda`, which becomes the
                // subcomposed content.
                val boxScope = t_2(scope, constraints.value)
                val slotContent = ScopedContentLambda(10, content, boxScope)
                // Subcompose the content once under the Unit slot, then measure it with the policy
                policy.c(
                    scope,
                    scope.M(
                        Unit,
                        androidx.compose.runtime.internal.a_2(-431986394, slotContent, true),
                    ),
                    constraints.value,
                )
            }
            // This is a grid-cell sizing block: the captured values are the cell description and
            // the horizontal arrangement, and the call arguments are the density and the packed
            // constraints.
            9 -> {
                val cells = firstFunction as androidx.compose.foundation.lazy.grid.a_2
                val horizontalArrangement = secondFunction as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as SizeConstraints

                // An unbounded maximum width arrives as `Int.MAX_VALUE`. The check rejects it
                // before that value could be used as the row width for cell sizing and
                // arrangement.
                if (SizeConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Requirements.fail("LazyVerticalGrid's width should be bound by parent.")
                }

                val width = SizeConstraints.maxWidth(constraints.value)

                // Cell widths are derived from the full available width and the arrangement's
                // spacing converted to whole pixels by the density.
                val widths = cells.a(
                    width,
                    density.roundToPx(horizontalArrangement.spacing)
                ).toIntArray()
                // `positions` has one slot per cell and is filled in place by `arrange`, with
                // left-to-right direction fixed here. For example, with `Arrangement.Start` and no
                // spacing, widths 100, 100 and 100 in width 300 give positions 0, 100 and 200.
                val positions = IntArray(size = widths.size)

                with(horizontalArrangement) {
                    density.arrange(width, widths, LayoutDirection.Ltr, positions)
                }
                // The widths and the now-filled positions are handed on together, and this call's
                // result is the branch's result.
                io.sentry.internal.debugmeta.b_2(widths, 22, positions, false)
            }
            // This is a lazy-layout measure block: the item content factory and the subcompose
            // scope are both passed to `z_2`, and the policy measures with that result and the raw
            // constraints.
            10 -> {
                val itemContentFactory = firstFunction as w_2
                val policy = secondFunction as LazyLayoutMeasurePolicy
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as SizeConstraints
                policy.a(z_2(itemContentFactory, scope), constraints.value)
            }
            // Kinds 11 and 13 call a member on the captured receiver rather than a top-level
            // composable, and they pass the `Composer` in the same position as the other branches.
            11 -> (firstFunction as I_2).a(
                secondFunction as androidx.compose.runtime.internal.a_2,
                p1 as Composer,
                updateChangedFlags(7),
            )
            12 -> androidx.compose.foundation.text.contextmenu.internal.p_2.a(
                firstFunction as TextContextMenuSession,
                secondFunction as MenuContents,
                p1 as Composer,
                updateChangedFlags(1),
            )
            13 -> (firstFunction as v_2).a(
                secondFunction as Drawable,
                p1 as Composer,
                updateChangedFlags(49),
            )
            // This is a remember step: `firstFunction` is the remember manager, `secondFunction`
            // the slot writer, `p1` the index, and `p2` the value being handled, which is
            // dispatched by its runtime type.
            14 -> {
                val remember = firstFunction as RememberManager
                val slotWriter = secondFunction as A0_2
                val insertIndex = p1 as Int

                // The `is` checks run in order, so a value matching more than one type takes only
                // the first matching branch. For example, a `ComposeNodeLifecycleCallback` only
                // goes to `remember.c` and never gets the writer call.
                when (p2) {
                    is ComposeNodeLifecycleCallback -> remember.c(p2)
                    is r0_2 -> {
                        // A value whose wrapped `a` is a `ReusableRememberObserver` is skipped
                        // entirely, so neither the writer call nor the remember manager sees it.
                        if (p2.a !is ReusableRememberObserver) {
                            androidx.compose.runtime.p_2.f(slotWriter, insertIndex, p2)
                            remember.g(p2)
                        }
                    }
                    is m0_2 -> {
                        // An `m0_2` value gets the same writer call at the index as an `r0_2`
                        // value, but then has `d` invoked on it instead of being registered with
                        // the remember manager.
                        androidx.compose.runtime.p_2.f(slotWriter, insertIndex, p2)
                        p2.d()
                    }
                }
                // A value of any other type falls through with no effect, and the branch always
                // yields `Unit`.
                Unit
            }
            15 -> CustomNavHost(
                firstFunction as NavController,
                secondFunction as (String) -> Unit,
                p1 as Composer,
                updateChangedFlags(49),
            )
            16 -> RouteMapEditor(
                firstFunction as Modifier,
                secondFunction as RouteSuggestionState,
                p1 as Composer,
                updateChangedFlags(1),
            )
            17 -> AboutScreen(
                firstFunction as NavController,
                secondFunction as StateHolderViewModel,
                p1 as Composer,
                updateChangedFlags(1),
            )
            18 -> AboutComposables.InfoDialog(
                firstFunction as AboutScreenState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            19 -> ProfileForm(
                firstFunction as ProfileState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            20 -> SettingsContent(
                firstFunction as SettingState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            21 -> BundleHelper.bind(
                firstFunction as NavController,
                secondFunction as AuthState,
                p1 as Composer,
                updateChangedFlags(1),
            )
            22 -> suggestionContent(
                firstFunction as SuggestionState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            23 -> AdvertisementWindow(
                firstFunction as Advertisement,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            24 -> RouteSelector(
                firstFunction as FirebaseRealtimeDatabase,
                secondFunction as (String) -> Unit,
                p1 as Composer,
                updateChangedFlags(49),
            )
            25 -> RegisterScreen(
                firstFunction as RegisterState,
                secondFunction as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1),
            )
            // This is a fold step: `p1` is the `Unit` accumulator and `p2` the current element.
            // The array and the `IntRef` captured at construction are the same objects on every
            // step this instance runs.
            26 -> CombinedContext.b(
                firstFunction as Array<CoroutineContext>,
                secondFunction as Ref.IntRef,
                p1 as Unit,
                p2 as CoroutineContext.Element,
            )
            else -> (firstFunction as SlotHost).render(
                secondFunction as SlotContent,
                p1 as Composer,
                updateChangedFlags(1),
            )
        }
    }
}
