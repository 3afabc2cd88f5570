/*
 * Bundles many unrelated one-argument callbacks into one class: the integer kind picks a branch in
 * invoke, which casts first, second and the call argument to the types that branch expects. A kind
 * paired with values of the wrong types fails with a ClassCastException when invoked. The branches
 * cover view creation, selection toggles, feed paging, layout placement, inset-listener
 * registration, lazy-grid measuring, text styling and clipping, recomposer shutdown, font
 * resolution and lifecycle observation. Some branches return a DisposeCallback built from the same
 * values, others return a value they compute, and the rest return Unit.
 */
package dispatch

import android.content.Context
import android.graphics.Typeface
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.collection.V_2
import androidx.collection.z_2
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.grid.l_2
import androidx.compose.foundation.lazy.grid.v_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.text.A0_2
import androidx.compose.foundation.text.B0_2
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.H0_2
import androidx.compose.foundation.text.b1_2
import androidx.compose.foundation.text.c1_2
import androidx.compose.foundation.text.r_2
import androidx.compose.foundation.text.t_2
import androidx.compose.material.W_2
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.p0
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.layout.Q
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.F_2
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.font.B
import androidx.compose.ui.text.font.D_2
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.font.w_2
import androidx.core.view.H_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.c0_2
import androidx.recyclerview.widget.i_2
import callbacks.DisposeCallback
import callbacks.RangeMapper
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.states.PlaceState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import feed.PostListState
import geometry.PackedConstraints
import geometry.PackedOffset
import menu.MenuDataConsumer
import observers.StateLifecycleObserver
import player.ScreenComposables
import scheduling.HandlerScheduler
import tasks.PendingTask
import video.VideoSource
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

/**
 * A single-argument callback whose behaviour is selected by [kind]; [first] and [second] are the
 * values it works on.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    // The text node is not kept; only the range and its style source are used.
    constructor(owner: c1_2, range: androidx.compose.ui.text.d_2, source: A0_2) : this(20, range, source)

    /**
     * Kinds 0 to 28 each have a branch; every other value, negatives included, falls through to
     * the final two-function branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val host = first as PlayerHost; val source = second as VideoSource
            val context = arg as Context
            ScreenComposables(context).apply {
                // The new player view is sized to match its parent in both directions; apply
                // returns the view, so it is the result of this branch.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The listener is bound to the host and video source at creation time, so each
                // view created here gets its own listener.
                webView.webViewYouTubePlayer.player.addListener(PlayerListener(host, source))
            }
        }
        1 -> {
            val state = first as PlaceState; val address = second as Address
            // True selects the address id and false deselects it; the branch returns Unit either
            // way.
            if (arg as Boolean) state.select(address.id) else state.deselect(address.id)
            Unit
        }
        2 -> {
            val state = first as PlaceState; val category = second as Category
            // Same toggle as kind 1, keyed by the category id instead.
            if (arg as Boolean) state.select(category.id) else state.deselect(category.id)
            Unit
        }
        3 -> {
            val list = first as PostListState; val controller = second as PostFeedController
            // Paging starts once the visible index is within the last five items: with 20 items,
            // any index of 15 or more calls loadMore. With fewer than five items the threshold is
            // negative, so every index triggers it, and every call that passes the test calls
            // loadMore again.
            if (arg as Int >= list.items.size - 5) controller.loadMore()
            Unit
        }
        4 -> {
            val scheduler = first as HandlerScheduler; val task = second as PendingTask
            // Removes any pending post of the task from the scheduler's handler; a task that has
            // already started is not affected.
            scheduler.handler.removeCallbacks(task)
            Unit
        }
        5 -> {
            // Kinds 5 and 6 run the same drawing sequence; kind 6 differs only in taking the path
            // from the outline's e field.
            val path = first as Path; val fill = second as p_2
            val scope = arg as ContentDrawScope
            scope.H1()
            W_2.m(scope, path, fill, 0.0f, null, 60)
            Unit
        }
        6 -> {
            val outline = first as C; val fill = second as p_2
            val scope = arg as ContentDrawScope
            scope.H1()
            W_2.m(scope, outline.e, fill, 0.0f, null, 60)
            Unit
        }
        7 -> {
            val interactions = first as MutableInteractionSource; val focus = second as FocusInteraction
            interactions.b(focus)
            Unit
        }
        8 -> {
            val node = first as P_2; val placeable = second as S_2
            val scope = arg as Q
            // Kinds 8 and 10 are identical apart from the node type and flag field; both compute
            // the two coordinates with i_2.c from node.Q and node.R against the scope.
            if (node.S) {
                Q.A(
                    scope,
                    placeable,
                    i_2.c(node.Q, scope),
                    i_2.c(node.R, scope)
                )
            } else {
                scope.s(
                    placeable,
                    i_2.c(node.Q, scope),
                    i_2.c(node.R, scope),
                    0.0f
                )
            }
            Unit
        }
        9 -> {
            val node = first as androidx.compose.foundation.layout.Q; val placeable = second as S_2
            val scope = arg as Q
            // node.Q is evaluated with the scope each time, so the offset can change between
            // placements; the first coordinate sits in the high 32 bits and the second in the low
            // 32.
            val packed = (node.Q.invoke(scope) as PackedOffset).packedValue
            if (node.R) {
                Q.B(
                    scope,
                    placeable,
                    (packed shr 32).toInt(),
                    (packed and 4_294_967_295L).toInt()
                )
            } else {
                Q.D(
                    scope,
                    placeable,
                    (packed shr 32).toInt(),
                    (packed and 4_294_967_295L).toInt(),
                    null,
                    12
                )
            }
            Unit
        }
        10 -> {
            val node = first as androidx.compose.foundation.layout.S_2; val placeable = second as S_2
            val scope = arg as Q
            if (node.U) {
                Q.A(
                    scope,
                    placeable,
                    i_2.c(node.Q, scope),
                    i_2.c(node.R, scope)
                )
            } else {
                scope.s(
                    placeable,
                    i_2.c(node.Q, scope),
                    i_2.c(node.R, scope),
                    0.0f
                )
            }
            Unit
        }
        11 -> {
            val node = first as j0_2; val view = second as View
            // node.s counts registrations for this view, and node.t is the single listener shared
            // by all of them.
            val android_inset_listener = node.t
            // The listener is installed only for the first user of the view.
            if (node.s == 0) {
                H_2.m(view, android_inset_listener)
                if (view.isAttachedToWindow) {
                    // An already-attached view is asked to re-dispatch insets so that the newly
                    // set listener receives them.
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(android_inset_listener)
                androidx.core.view.P_2.s(view, android_inset_listener)
            }
            // The count rises for every caller, the first included, so it tracks how many
            // registrations are live.
            node.s += 1
            DisposeCallback(5, node, view)
        }
        12 -> {
            val spanLayout = first as v_2; val lineProvider = second as l_2
            val itemIndex = arg as Int
            // Looks up the line holding the item; its items are numbered consecutively from
            // firstIndex.
            val line = spanLayout.b(itemIndex)
            var index = line.firstIndex
            val spans = line.spans as List<*>
            val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
            var offset = 0
            for (i in 0 until spans.size) {
                // Each span width is read from the span entry and also advances the running offset
                // for the next item.
                val span = (spans[i] as androidx.compose.foundation.lazy.grid.b_2).a.toInt()
                val constraints = lineProvider.a(offset, span)
                result.add(Pair(index, PackedConstraints(constraints)))
                // Example: spans 1, 2 and 1 starting at index 6 call lineProvider.a with (0,1),
                // (1,2) and (3,1) and yield indices 6, 7 and 8.
                index++
                offset += span
            }
            result
        }
        13 -> {
            val lineProvider = first as l_2; val itemProvider = second as androidx.compose.foundation.lazy.grid.k_2
            val intValue = arg as Int
            // The item is measured alone, with constraints built from offset 0 and its own span
            // from lineProvider.e.
            val span = lineProvider.e.e(intValue)
            itemProvider.I(intValue, lineProvider.a(0, span), 0, span, itemProvider.f)
        }
        14 -> {
            val holder = first as N_2; val key = second
            // Calls holder.d.i with the key and returns a DisposeCallback built from the same
            // holder and key.
            holder.d.i(key)
            DisposeCallback(6, holder, key)
        }
        15 -> {
            val registry = first as SaveableStateRegistry; val stateHolder = second as SaveableStateHolder
            val map = arg as Map<String, List<Any?>>
            // Wraps the registry, the map of values keyed by string, and the state holder into an
            // N_2.
            N_2(registry, map, stateHolder)
        }
        16 -> {
            val resolver = first as ContentResolverForSecureTextField; val observer = second as androidx.compose.foundation.text.u_2
            // The observer is registered for the system "show_password" setting URI before the t_2
            // result is returned.
            val showPasswordUri = Settings.System.getUriFor("show_password")
            resolver.b(showPasswordUri, observer)
            t_2(0, resolver, observer)
        }
        17 -> {
            val current = first as androidx.compose.ui.text.input.z_2
            val onChange = second as (Any?) -> Unit
            val newValue = arg as androidx.compose.ui.text.input.z_2
            // Values that compare equal are not reported, so handing over the current value again
            // does nothing.
            if (current != newValue) {
                onChange.invoke(newValue)
            }
            Unit
        }
        18 -> {
            val placeables = first as List<*>
            val layoutInput = second as B0_2
            val scope = arg as Q
            // A null result from r_2.q places nothing; otherwise each deferred offset is computed
            // at placement time.
            val placed = r_2.q(placeables, layoutInput.a)
            if (placed != null) {
                val size = placed.size
                var i = 0
                while (i < size) {
                    val element = placed[i] as Pair<S_2, Function0<PackedOffset>?>
                    val placeable = element.first
                    val function0 = element.second
                    // A placeable without an offset function is placed at packed 0L, which is zero
                    // in both halves.
                    Q.z(scope, placeable, function0?.invoke()?.packedValue ?: 0L)
                    ++i
                }
            }
            Unit
        }
        19 -> {
            val state = first as MutableState<*>; val interactions = second as MutableInteractionSource
            // Wraps the state and interaction source in a t_2 with kind 1.
            t_2(1, state, interactions)
        }
        20 -> {
            val range = first as androidx.compose.ui.text.d_2
            // Bits 0, 1 and 2 of flags.c() enable the b, c and d style layers respectively.
            val flags = (second as A0_2).b
            val builder = arg as H0_2
            val styled = range.a as androidx.compose.ui.text.l_2
            val styles = styled.b()
            val baseStyle: F_2? = styles?.a
            // Each enabled layer is merged on top of the styles before it.
            var layer1: F_2? = if ((flags.c() and 0b00000001) != 0) styled.b()?.b else null
            if (baseStyle != null) layer1 = baseStyle.c(layer1)
            var layer2: F_2? = if ((flags.c() and 0b00000010) != 0) styled.b()?.c else null
            // When a layer is disabled, the earlier result is still merged with null through c:
            // flags 0b101 give base.c(b), then that result .c(null), then .c(d).
            if (layer1 != null) layer2 = layer1.c(layer2)
            val layer3: F_2? = if ((flags.c() and 0b00000100) != 0) styled.b()?.d else null
            // With no base style and no flags set, merged is null.
            val merged = if (layer2 != null) layer2.c(layer3) else layer3

            val flagRef = Ref.BooleanRef()
            // The mapper receives a fresh flag holder, the range and the merged style, and is
            // applied to every annotation below.
            val mapper = RangeMapper(flagRef, 4, range, merged)
            val annotations = androidx.compose.ui.text.c_2(builder.a)
            val items = annotations.c
            val size = items.size
            for (i in 0 until size) {
                val mapped = mapper.invoke(
                    (items[i] as androidx.compose.ui.text.b_2).a(Int.MIN_VALUE)
                ) as androidx.compose.ui.text.d_2
                // Each annotation is replaced in place by one rebuilt from the mapped range's d,
                // b, c and a fields.
                items[i] = androidx.compose.ui.text.b_2(mapped.d, mapped.b, mapped.c, mapped.a)
            }
            // The builder's b is replaced only after every annotation has been rewritten.
            builder.b = annotations.b()
            Unit
        }
        21 -> {
            val node = first as c1_2; val range = second as androidx.compose.ui.text.d_2
            val scope = arg as GraphicsLayerScope
            val text = node.b
            val layoutState = node.a
            val current = layoutState.value as M_2?
            val linePath = if (text == current?.a?.a) {
                (layoutState.value as M_2?)?.let { layout ->
                    val bctx = layout.b
                    val clipped = c1_2.c(range, layout)
                    if (clipped == null) {
                        null
                    } else {
                        val size = clipped.c
                        val firstCloneIndex = clipped.b
                        val path = layout.j(firstCloneIndex, size)
                        val firstCharBounds = layout.b(firstCloneIndex)
                        val lastCharBounds = layout.b(size - 1)
                        // When bctx.d gives different values for the first and the last index,
                        // left is 0; otherwise it is the smaller left edge of the two character
                        // boxes.
                        val left = if (bctx.d(firstCloneIndex) != bctx.d(size - 1)) {
                            0f
                        } else {
                            minOf(lastCharBounds.left, firstCharBounds.left)
                        }

                        // Example: left 12f and top 30f shift the path by (-12, -30), with left in
                        // the high half and top in the low half of the packed value.
                        val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
                        val topBits = java.lang.Float.floatToRawIntBits(firstCharBounds.top).toLong()
                        // Packs (left, top) and flips the sign of both halves to move the path back to the origin.
                        path.h(((topBits and 4_294_967_295L) or (leftBits shl 32)) xor -0x7fffffff80000000L)
                        path
                    }
                }
            } else {
                null
            }
            val clipShape = if (linePath != null) {
                b1_2(linePath)
            } else {
                null
            }
            if (clipShape != null) {
                // k1 and w(true) are both applied only when a path was produced.
                scope.k1(clipShape)
                scope.w(true)
            }
            Unit
        }
        22 -> {
            val fixed = first as List<Pair<S_2, PackedOffset>>?
            val deferred = second as List<Pair<S_2, Function0<PackedOffset>?>>?
            val scope = arg as Q
            // Fixed offsets are placed first; a null list is skipped rather than failing.
            if (fixed != null) {
                val size = fixed.size
                var i = 0
                while (i < size) {
                    val element = fixed[i]
                    Q.z(scope, element.first, element.second.packedValue)
                    ++i
                }
            }
            if (deferred != null) {
                val size = deferred.size
                var i = 0
                while (i < size) {
                    // Deferred offsets are evaluated only now, after every fixed placement, and a
                    // missing function places the item at packed 0L.
                    val element = deferred[i]
                    val placeable = element.first
                    val function0 = element.second
                    Q.z(scope, placeable, function0?.invoke()?.packedValue ?: 0L)
                    ++i
                }
            }
            Unit
        }
        23 -> {
            val consumer = first as MenuDataConsumer
            val node = arg as TraversableNode
            // Any other node type throws an IllegalStateException with this message.
            if (node !is androidx.compose.foundation.text.contextmenu.modifier.a_2) {
                error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            consumer.invoke(node.Q)
            // Every accepted node returns true after the consumer has received its Q value.
            true
        }
        24 -> {
            val composition = first as ControlledComposition; val changed = second as V_2?
            composition.u(arg)
            // The second call is skipped when no change set was provided.
            changed?.d(arg)
            Unit
        }
        25 -> {
            val recomposer = first as p0; val closeCause = second as Throwable?
            val failure = arg as Throwable?
            synchronized(recomposer.b) {
                var cause: Throwable? = null
                if (closeCause != null) {
                    // A non-null failure is attached as suppressed unless it is a
                    // CancellationException; with no close cause, the stored cause is null even if
                    // a failure exists.
                    if (failure != null && failure !is CancellationException) {
                        closeCause.addSuppressed(failure)
                    }
                    cause = closeCause
                }
                recomposer.d = cause
                // The state becomes ShutDown whatever the cause.
                recomposer.v.value = Recomposer.State.ShutDown
            }
            Unit
        }
        26 -> {
            val resolver = first as androidx.compose.ui.text.font.k_2
            val request = second as A_2
            val callback = arg as Function1<*, *>

            // resolver.d gets the first attempt; only a null result falls back to the platform
            // typefaces.
            var resolved = resolver.d.a(request, resolver.a, callback, resolver.f)
            if (resolved == null) {
                val typefaces = resolver.e.c as PlatformTypefaces
                val family = request.a
                val style = request.c
                val weight = request.b
                val typeface: Typeface = when {
                    // A null or h_2 family uses the default lookup by style and weight; note that
                    // v_2 passes weight before style.
                    family == null || family is androidx.compose.ui.text.font.h_2 -> typefaces.c(style, weight)
                    family is androidx.compose.ui.text.font.v_2 -> typefaces.b(family, weight, style)
                    family is w_2 -> family.p.l()
                    else -> throw IllegalStateException("Could not load font")
                }
                // The fallback typeface is wrapped in a D_2 with a true flag.
                resolved = D_2(typeface, true)
            }
            resolved
        }
        27 -> {
            val cache = first as B
            val request = second as A_2
            val result = arg as TypefaceResult
            // Both the store and the removal happen under cache.c, so concurrent callers do not
            // interleave.
            synchronized(cache.c as c0_2) {
                // When result.d() is true the result is stored under the request; otherwise any
                // entry for the request is removed.
                if (result.d()) {
                    (cache.d as z_2).d(request, result)
                } else {
                    (cache.d as z_2).e(request)
                }
            }
            Unit
        }
        28 -> {
            val owner = first as MutableState<*>; val observer = second as MutableState<*>
            // The lifecycle is read from the owner state when this runs, so later changes to that
            // state do not move the observer.
            val lifecycle = (owner.value as LifecycleOwner).lifecycle
            val lifecycleObserver = StateLifecycleObserver(observer, 2)
            lifecycle.a(lifecycleObserver)
            // The returned DisposeCallback holds the same lifecycle and observer that were just
            // added.
            DisposeCallback(9, lifecycle, lifecycleObserver)
        }
        else -> {
            val fun1 = first as () -> Unit
            val fun2 = second as () -> Unit
            // An argument of 0 runs the first function and any other integer, negatives included,
            // runs the second.
            if (arg as Int == 0) fun1.invoke() else fun2.invoke()
            Unit
        }
    }
}
