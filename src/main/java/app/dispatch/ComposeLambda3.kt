/*
 * Adapts one three-argument function shape to several composable bodies, so one class can be
 * handed wherever a lambda taking an item or scope, a Composer and change flags is expected. The
 * constructor fixes `kind`, `owner` and `params`. `invoke` switches on `kind`, casts the call
 * arguments and delegates to a private body, which casts `owner` and `params` to its own types.
 * Most bodies follow the same order: open a replaceable group, test a key with `changed`, reuse or
 * rebuild a remembered callback, close the group, then compose the target view with that callback.
 * The modifier branch returns a Modifier instead of Unit.
 */
package app.dispatch

import actions.ActionLambda
import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.PointerInputLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.viewinterop.AndroidView
import app.list.BooleanCallbackAction
import app.company.CompanyActionSheetKt
import app.events.EventLambda
import app.compose.JourneyCardKt as JourneyViews
import actions.SheetActions as MapState
import modal.ModalController as ReportState
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.ImagePicker
import com.solnedex.jalvirix.modules.home.controller.TransportReportController as HomeController
import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportContainer
import app.journey.state.SearchViewModel as HomeState
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionData
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionFileHandler as SuggestionLambda
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionState
import com.solnedex.jalvirix.modules.home.views.post.components.PostCard
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController as PostController
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState as PostUiState
import app.toast.ToastHelper
import files.copyToImageFile

/**
 * `kind` picks the branch, and `owner` and `params` are cast to what that branch needs. Any `kind`
 * above 6 renders the suggestion image picker.
 */
class ComposeLambda3(
    val kind: Int,
    val owner: Any?,
    val params: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch casts p2 to Composer, and p3, where used, is read through Number so any boxed
     * numeric flag works. A wrong argument type fails with ClassCastException at the cast.
     * Negative kinds also fall to the suggestion panel, not only those above 6.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> return playerView(owner, params, p2 as Composer, (p3 as Number).toInt())
            1 -> return companyModal(p2 as Composer)
            2 -> return postItem(p1 as Post, p2 as Composer, (p3 as Number).toInt())
            3 -> return indicationModifier(p2 as Composer)
            4 -> return journeyContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
            5 -> return journeyModal(p2 as Composer)
            6 -> return transportReport(p2 as Composer)
            else -> return suggestionPanel(p2 as Composer)
        }
    }

    private fun companyModal(composer: Composer): Any? {
        // The `!!` throws NullPointerException when the line has no company, before the
        // replaceable group is opened.
        val company: Company = (owner as Line).company!!
        composer.startReplaceableGroup(892181277)
        val onSelect = params as Function1<*, *>
        // The callback is rebuilt only when `onSelect` changed or the slot is still empty on first
        // composition. Otherwise the same instance is reused, so the sheet sees an equal argument
        // across recompositions.
        val invalid = composer.changed(onSelect)
        var cached = composer.rememberedValue()
        if (invalid || cached === Composer.Empty) {
            cached = BooleanCallbackAction(onSelect, 2)
            composer.updateRememberedValue(cached)
        }
        val onDismiss = cached as Function0<*>
        composer.endReplaceableGroup()
        CompanyActionSheetKt.CompanyActionSheet(company, onDismiss, composer, 0)
        return Unit
    }

    private fun postItem(post: Post, composer: Composer, flags: Int): Any? {
        val uiState = owner as PostUiState
        composer.startReplaceableGroup(1775247397)
        val controller = params as PostController
        // `or` is used rather than `||` so both comparisons run on every composition, keeping the
        // remembered slots read in the same order. The callback is rebuilt if either the
        // controller or the post instance differs.
        val invalid = composer.changed(controller) or composer.changedInstance(post)
        var cached = composer.rememberedValue()
        if (invalid || cached === Composer.Empty) {
            cached = EventLambda(6, controller, post)
            composer.updateRememberedValue(cached)
        }
        val onClick = cached as Function0<*>
        composer.endReplaceableGroup()
        // The card is composed through a composable lambda, which gets no change bits of the
        // post.
        composableLambdaInstance(1775247397, false, @Composable { PostCard(post, uiState, onClick as () -> Unit) }).invoke(composer, 0)
        return Unit
    }

    private fun indicationModifier(composer: Composer): Any? {
        // The composer is not touched here, so this branch writes nothing to the slot table and
        // simply hands the combined Modifier back.
        val modifier = Modifier.indication(params as InteractionSource, owner as Indication)
        return modifier
    }

    private fun journeyContent(scope: AnimatedVisibilityScope, composer: Composer, flags: Int): Any? {
        // The content is composed only while a journey is selected. The mask 0xe keeps bits 1 to 3
        // of the flags and drops bit 0, so flags 15 are passed on as 14.
        if ((owner as HomeState).getSelectedJourney() != null) {
            (params as ComposableLambda).invoke(scope, composer, flags and 0xe)
        }
        return Unit
    }

    private fun journeyModal(composer: Composer): Any? {
        val mapState = owner as MapState
        val homeState = params as HomeState
        val value = homeState.getSelectedJourney()
        // The `!!` throws when no journey is selected, and that happens before the group is
        // opened. Callers are expected to show this modal only while a selection exists.
        val journey = value!! as Journey
        composer.startReplaceableGroup(253997151)
        val invalid = composer.changed(homeState)
        var cached = composer.rememberedValue()
        if (invalid || cached === Composer.Empty) {
            // Rebuilt only when `homeState` changes, so the card keeps one dismiss callback per
            // state object.
            cached = ActionLambda(homeState, 25)
            composer.updateRememberedValue(cached)
        }
        val onDismiss = cached as Function0<*>
        composer.endReplaceableGroup()
        JourneyViews.JourneyCard(mapState, journey, onDismiss, composer, 0)
        return Unit
    }

    private fun transportReport(composer: Composer): Any? {
        val controller = owner as HomeController
        composer.startReplaceableGroup(254029370)
        val reportState = params as ReportState
        // Only the report state keys the callback. A change of controller alone does not rebuild
        // it, although the container still receives the current controller.
        val invalid = composer.changed(reportState)
        var cached = composer.rememberedValue()
        if (invalid || cached === Composer.Empty) {
            cached = ActionLambda(reportState, 26)
            composer.updateRememberedValue(cached)
        }
        val onDismiss = cached as Function0<*>
        composer.endReplaceableGroup()
        // The container is composed through a composable lambda instance that uses the same key as
        // the group above.
        composableLambdaInstance(254029370, false, @Composable { TransportReportContainer(controller, onDismiss as () -> Unit) }).invoke(composer, 0)
        return Unit
    }

    private fun suggestionPanel(composer: Composer): Any? {
        composer.startReplaceableGroup(1424332000)
        val state = owner as SuggestionState
        val invalid = composer.changed(state)
        val data = params as SuggestionData
        // The callback depends on both the state and the data instance, so replacing either one
        // produces a fresh callback.
        val invalid1 = invalid or composer.changedInstance(data)
        var cached = composer.rememberedValue()
        if (invalid1 || cached === Composer.Empty) {
            cached = SuggestionLambda(state, data, 1)
            composer.updateRememberedValue(cached)
        }
        val onSubmit = cached as Function1<*, *>
        composer.endReplaceableGroup()
        composableLambdaInstance(1424332000, false, @Composable {
            val context = LocalContext.current
            // The context is read from LocalContext inside the composable so the copy uses the
            // current Android context. A picked URI is copied to an image file before the callback
            // runs, and a null URI passes null straight through.
            ImagePicker(onImageSelected = { uri -> (onSubmit as (Any?) -> Any?)(uri?.let { copyToImageFile(context, it) }) })
        }).invoke(composer, 0)
        return Unit
    }
}
