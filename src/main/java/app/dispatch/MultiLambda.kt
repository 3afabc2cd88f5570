/*
 * Packs nineteen unrelated two-argument callbacks into one class. `kind`, fixed at construction,
 * selects a branch in `invoke`, and `target` is cast to whatever that branch works on. The
 * branches cover a swipe handler for a video list, a saver check, layout alignment, batching of
 * applied snapshot changes, text rect inclusion, composable entry points, HTTP header and
 * parameter copying, delimiter search, and a fold step comparing a flow collector's context with
 * an emission's. Both properties are read-only, so any state lives in the object `target` refers
 * to.
 */
package app.dispatch

import actions.ActionLambda
import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.solnedex.jalvirix.MainContent
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.dialog.states.DialogState
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogViews
import com.solnedex.jalvirix.modules.home.components.HomeComponents
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionViews
import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportRecordInfo
import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportLambdas
import com.solnedex.jalvirix.modules.home.views.post.components.PostComponents
import com.solnedex.jalvirix.shared.mobility.TransportRecord
import http.HeaderNames
import http.UrlComponents
import io.ktor.client.engine.DATE_HEADERS
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import okhttp3.Request
import profile.UserViews
import util.ValuesBuilder

class MultiLambda(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The Int argument is ignored, and `kind` is always 7, the user section branch.
     */
    constructor(user: User, unused: Int) : this(user as Any?, 7) {
        // Touches the transport report lambda holder so it is initialised
        TransportReportLambdas.content
    }

    /**
     * The middle argument is ignored, so only `target` and the third argument matter.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)

    /**
     * Any `kind` outside 0 to 17, negative ones included, falls to `appendParameters`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return onVerticalDrag(p1, p2 as Float)
            1 -> return saveAsList(p1 as SaverScope, p2)
            2 -> return alignVertically(p1 as IntSize)
            3 -> return alignInSpace(p1 as IntSize, p2 as LayoutDirection)
            4 -> return onSnapshotApplied(p1 as Set<Any>)
            5 -> return isIncluded(p1 as RectF, p2 as RectF)
            6 -> return mainContent(p1 as Composer)
            7 -> return userSection(p1 as Composer)
            8 -> return dialog(p1 as Composer)
            9 -> return homeAction(p1 as Composer)
            10 -> return routeSuggestion(p1 as Composer)
            11 -> return transportRecord(p1 as Composer)
            12 -> return postPreview(p1 as Composer)
            13 -> return forEachMergedHeader(p1 as String, p2 as List<String>)
            14 -> return addRequestHeader(p1 as String, p2 as String)
            15 -> return appendValues(p1 as String, p2 as List<String>)
            16 -> return nextDelimiter(p1 as CharSequence, p2 as Int)
            17 -> return foldContext(p1 as Int, p2 as CoroutineContext.Element)
            else -> return appendParameters(p1 as String, p2 as List<String>)
        }
    }

    /**
     * `state.duration` is used here as an arm flag rather than a time. A small movement sets it to
     * 1, and a large movement acts only while it is 1, then clears it. A long drag therefore moves
     * at most one item until a small drag arms it again.
     */
    private fun onVerticalDrag(_unused: Any?, dragAmount: Float) {
        val state = target as PlayerState
        when {
            // Movements under 20 in either direction never change the position.
            abs(dragAmount) < 20f -> {
                if (state.duration == 0) state.duration = 1
            }
            state.duration == 1 -> {
                state.duration = 0

                when {
                    dragAmount < -20f -> {
                        // Deslizar hacia arriba
                        state.currentPosition =
                            max(0, min(state.pendingActions.size - 1, state.currentPosition + 1))

                    }

                    dragAmount > 20f -> {
                        // Deslizar hacia abajo
                        state.currentPosition = max(0, state.currentPosition - 1)
                    }
                }

                // The clamps keep `currentPosition` between 0 and the last index. For example,
                // with 3 items at position 2, an upward drag computes min(2, 3) and stays at 2,
                // then reloads that video from 0 seconds.
                state.player?.loadVideo(
                    state.pendingActions[state.currentPosition],
                    0F
                )
            }
        }
    }

    private fun saveAsList(scope: SaverScope, value: Any?): Any? {
        val save = target as (SaverScope, Any?) -> List<Any?>
        val list = save(scope, value)
        for (i in list.indices) {
            val item = list[i]
            // Any value the scope cannot save throws IllegalArgumentException naming its index.
            // Null items are accepted.
            require(item == null || scope.canBeSaved(item)) {
                "item at index $i can't be saved: $item"
            }
        }
        // An empty result becomes null, so nothing is stored for it. A non-empty one is copied
        // into an ArrayList.
        return if (list.isNotEmpty()) ArrayList(list) else null
    }

    private fun alignVertically(size: IntSize): Any? {
        val alignment = target as Alignment.Vertical
        // Aligns a zero-height box in the given height, giving only a vertical offset. For
        // example, CenterVertically with height 100 yields IntOffset(0, 50).
        return IntOffset(0, alignment.align(0, size.height))
    }

    private fun alignInSpace(space: IntSize, direction: LayoutDirection): Any? {
        val alignment = target as Alignment
        // Aligns a zero-size box in the space, and the layout direction mirrors horizontal bias.
        // For example, Alignment.Center in 200 by 100 yields IntOffset(100, 50).
        return alignment.align(IntSize.Zero, space, direction)
    }

    private fun onSnapshotApplied(applied: Set<Any>): Any? {
        val observer = target as SnapshotStateObserver
        // This is a lock-free retry loop. A lone set is stored as is, a second set turns the slot
        // into a two-item list, and later sets are appended to that list.
        val pending = observer.pendingChanges
        while (true) {
            val old = pending.get()
            val changes: Any = when (old) {
                null -> applied
                is Set<*> -> listOf(old, applied)
                is List<*> -> old + listOf(applied)
                else -> composeRuntimeError("Unexpected notification")
            }
            // If another thread changed the slot between get and compareAndSet, the loop rereads
            // it and rebuilds the value. Notification is scheduled only after a successful write
            // and only when `drainChanges` reports true.
            if (pending.compareAndSet(old, changes)) {
                if (observer.drainChanges()) {
                    observer.onChangedExecutor(ActionLambda(observer, 16))
                }
                return Unit
            }
        }
    }

    private fun isIncluded(first: RectF, second: RectF): Any? {
        val strategy = target as TextInclusionStrategy
        // The Android RectF values are converted to Compose Rect values before being handed to the
        // strategy.
        return strategy.isIncluded(first.toComposeRect(), second.toComposeRect())
    }

    private fun mainContent(composer: Composer): Any? {
        // The flag value 1 sets bit 0 of the change flags passed to the composable.
        MainContent.Content(target as Function1<*, *>, composer, updateChangedFlags(1))
        return Unit
    }

    private fun userSection(composer: Composer): Any? {
        val user = target as User
        TransportReportLambdas.content
        // The holder is read again here, so the composable path touches it even for instances
        // built by the primary constructor.
        UserViews.UserSection(user, composer, updateChangedFlags(49))
        return Unit
    }

    private fun dialog(composer: Composer): Any? {
        DialogViews.AppDialog(target as DialogState, composer, updateChangedFlags(1))
        return Unit
    }

    private fun homeAction(composer: Composer): Any? {
        HomeComponents.ActionButton(target as Function0<*>, composer, updateChangedFlags(1))
        return Unit
    }

    private fun routeSuggestion(composer: Composer): Any? {
        RouteSuggestionViews.RouteSuggestion(target as RouteSuggestionState, composer, updateChangedFlags(1))
        return Unit
    }

    private fun transportRecord(composer: Composer): Any? {
        TransportRecordInfo.RecordInfo(target as TransportRecord, composer, updateChangedFlags(1))
        return Unit
    }

    private fun postPreview(composer: Composer): Any? {
        PostComponents.PostPreview(target as Post, composer, updateChangedFlags(1))
        return Unit
    }

    private fun forEachMergedHeader(key: String, values: List<String>): Any? {
        val sink = target as MultiLambda
        HeaderNames.unsafeHeaders
        // Content-Length and Content-Type are dropped here and never reach the sink.
        if ("Content-Length" == key) return Unit
        if ("Content-Type" == key) return Unit
        // Date headers are sent once per value, because date values contain commas and joining
        // them with commas would make them ambiguous.
        if (DATE_HEADERS.contains(key)) {
            for (value in values) {
                sink(key, value)
            }
        } else {
            // Other headers are joined into one value. For example, Accept ["a", "b"] becomes
            // "a,b", and Cookie ["x=1", "y=2"] becomes "x=1; y=2".
            val separator = if ("Cookie" == key) "; " else ","
            sink(key, values.joinToString(separator))
        }
        return Unit
    }

    private fun addRequestHeader(key: String, value: String): Any? {
        val builder = target as Request.Builder
        HeaderNames.unsafeHeaders
        if (key == "Content-Length") return Unit
        // OkHttp's addHeader keeps earlier values under the same name, so repeated calls add
        // entries rather than replace them.
        builder.addHeader(key, value)
        return Unit
    }

    private fun appendValues(name: String, values: List<String>): Any? {
        (target as ValuesBuilder).appendAll(name, values)
        return Unit
    }

    private fun nextDelimiter(sequence: CharSequence, startIndex: Int): Any? {
        val delimiters = target as CharArray
        val index = sequence.indexOfAny(delimiters, startIndex, false)
        // The second element of the pair is always 1, the width of a single-character delimiter.
        // For example, delimiters [',', ';'] on "a,b" from 0 give (1, 1), and no match gives null.
        return if (index >= 0) Pair(index, 1) else null
    }

    private fun foldContext(count: Int, element: CoroutineContext.Element): Any? {
        val collector = target as SafeCollector<*>
        var result = count
        val key = element.key
        val collectElement = collector.collectContext[key]
        // For the Job element, the emitting job must descend from the collector's job, possibly
        // through scope coroutines. Otherwise an IllegalStateException is thrown.
        if (key === Job) {
            val collectJob = collectElement as Job?
            // Walks up scope coroutines until the emitting job is found
            var emissionParentJob: Job? = element as Job
            while (emissionParentJob != null) {
                // The walk stops at the collector's job or at the first job that is not a
                // ScopeCoroutine. A parent handle of null ends the walk with null.
                if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break
                emissionParentJob = emissionParentJob.parentHandle?.parent
            }
            if (emissionParentJob !== collectJob) {
                throw IllegalStateException(
                    ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + emissionParentJob + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString()
                )
            }
            // The Job counts toward the result only when the collect context has one.
            if (collectJob != null) {
                result++
            }
        } else if (element !== collectElement) {
            // Int.MIN_VALUE marks a mismatch. Later increments add at most one per element, so the
            // total stays far below any real count.
            result = Int.MIN_VALUE
        } else {
            result++
        }
        return result
    }

    private fun appendParameters(key: String, values: List<String>): Any? {
        (target as UrlComponents).parameters.appendAll(key, values)
        return Unit
    }
}
