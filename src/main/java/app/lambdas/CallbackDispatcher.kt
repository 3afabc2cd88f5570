/*
 * Bundles many unrelated one-argument callbacks into one Function1. Each call switches on the kind
 * fixed at construction, casts target and the argument p1 to the types that branch expects, and
 * runs a short action. The branches cover state writes, sign-in token hand-off, map camera and
 * location updates, cached border drawing, and drag handling with prefetch for lazy lists, grids
 * and staggered grids. Others place pager content, paint a drawable, run context menus and fill a
 * serializer descriptor. No state is kept between calls apart from what the target holds, so calls
 * need no order, but a kind paired with the wrong target or argument type fails at the cast.
 */
package app.lambdas

import android.graphics.drawable.Drawable
import android.location.Location
import androidx.compose.foundation.V_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.p_2
import androidx.compose.foundation.lazy.grid.v_2
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.lazy.t_2
import androidx.compose.foundation.o_2
import androidx.compose.foundation.q0_2
import androidx.compose.foundation.q_2
import androidx.compose.material.P1_2
import androidx.compose.material.W_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.k_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Q
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Density
import androidx.webkit.internal.j_2
import builtins.BuiltinSerializerFactory
import camera.CameraUpdates
import checks.StateChecks
import coil.compose.AsyncImagePainter
import com.google.android.gms.maps.model.CameraPosition
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.core.models.Setting
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.map.MapClickHandler
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormData
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import com.solnedex.jalvirix.modules.login.LoginActivity
import com.solnedex.jalvirix.modules.register.RegisterActivity
import com.solnedex.jalvirix.modules.reset.ResetActivity
import com.solnedex.jalvirix.shared.api.ApiToken
import base.AuthActivity
import conversions.SizeConversions
import descriptors.DescriptorBuilder
import descriptors.DescriptorKinds
import drawing.DrawCallback
import encoders.StringTypeSerializer
import events.ClickEvent
import geometry.Bounds
import geometry.RoundedBounds
import geometry.SizeUtils
import grid.GridItemSizes
import image.ImageCallbacks
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor
import maps.MapController
import menu.ContextMenuScope
import model.SelectedOption
import serialization.PolymorphicTypeSerializer
import shapes.RoundRectChecks
import status.StatusHolder
import status.StatusValue
import unit.DpMath
import unit.PixelOffset

// Function1 that runs one of several small callbacks, chosen by [kind], on the captured [target].
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Applies a camera position to the map state held in p1. The lock on cameraState.d covers both
     * the c() lookup and the step that follows. When no controller is returned, the position is
     * stored in cameraState.c.value; otherwise the camera moves at once. Either way the choice is
     * made and acted on while holding the lock, so other code that synchronizes on cameraState.d
     * must wait for it.
     */
    private fun updateCameraPosition(p1: Any?): Any {
        val position = target as CameraPosition
        val cameraState = p1 as com.google.maps.android.compose.d_2
        synchronized(cameraState.d) {
            val map: MapController? = cameraState.c()
            if (map == null) {
                cameraState.c.value = position
            } else {
                map.moveCamera(CameraUpdates.toCameraUpdate(position))
            }
        }
        return Unit
    }

    /**
     * Forwards a location fix as a Coord built from its latitude and longitude. A null fix is
     * dropped and the handler is not called; the result is Unit either way.
     */
    private fun onLocationResult(p1: Any?): Any {
        val onLocationChanged = target as MapClickHandler
        val location = p1 as Location?
        if (location != null) {
            onLocationChanged.invoke(Coord(location.latitude, location.longitude))
        }
        return Unit
    }

    /**
     * Runs the captured no-argument callback for a click. The cast of p1 to ClickEvent only checks
     * the argument type: the event's contents are not read, and any other argument type makes the
     * cast throw before the callback runs.
     */
    private fun runCallback(p1: Any?): Any {
        val onClick = target as Function0<*>
        p1 as ClickEvent
        onClick.invoke()
        return Unit
    }

    /**
     * Stores a new form data object rather than changing the current one. copyWith receives the
     * current data, the new count, null and 11, and its result replaces dataState.value, so
     * observers of that state see a fresh value on each call. A non-Int p1 fails the cast before
     * any write.
     */
    private fun updateCommentCount(p1: Any?): Any {
        val state = target as PostFormState
        val count = p1 as Int
        val updated = PostFormData.copyWith(state.currentData(), count, null, 11)
        state.dataState.value = updated
        return Unit
    }

    /**
     * Hands a social sign-in token from the login screen to onSocialAuthSuccess. The call goes
     * through the AuthActivity type, so the login, register and reset branches all share that one
     * handler.
     */
    private fun handleLoginToken(p1: Any?): Any {
        val activity: AuthActivity = target as LoginActivity
        val token = p1 as ApiToken
        activity.onSocialAuthSuccess(token)
        return Unit
    }

    /**
     * Same hand-off as the login helper, with a RegisterActivity target; a target of any other
     * activity type fails the cast.
     */
    private fun handleRegisterToken(p1: Any?): Any {
        val activity: AuthActivity = target as RegisterActivity
        val token = p1 as ApiToken
        activity.onSocialAuthSuccess(token)
        return Unit
    }

    /**
     * Chooses the branch from kind on every call. The locals declared before the when are shared
     * by several branches: gridResult only by kind 9, staggeredResult only by kind 10, consumed by
     * kinds 7, 9 and 10, and forward by kinds 4, 7, 9 and 10.
     */
    override fun invoke(p1: Any?): Any? {
        var gridResult: p_2? = null
        var staggeredResult: androidx.compose.foundation.lazy.staggeredgrid.a_2? = null
        // Stays 0 when a drag branch refuses its delta, so that branch then returns -0.0f.
        var consumed = 0.0f
        // Starts true. Kinds 7 and 9 may set it to false once they know the scroll direction.
        // Kinds 4 and 10 never change it, so their "false else forward" expressions yield true.
        var forward = true
        return when (kind) {
            0 -> {
                // Kind 0 answers whether p1 can be saved. With no parent registry every value,
                // null included, is accepted. With a registry the question goes to canBeSaved, and
                // a null p1 then fails the non-null cast.
                val registry: SaveableStateRegistry? = (target as RegistryHolder).parentRegistry
                if (registry != null) registry.canBeSaved(p1 as Any) else true
            }

            1 -> {
                // Kind 1 reacts to a successful image load. The cast to
                // AsyncImagePainter.State.Success only checks the argument. The optional onSuccess
                // callback is run with no arguments, and nothing happens when it is null.
                val callbacks = target as ImageCallbacks
                p1 as AsyncImagePainter.State.Success
                val onSuccess = callbacks.onSuccess as androidx.compose.foundation.lazy.l_2?
                onSuccess?.invoke()
                Unit
            }

            2 -> {
                // Kind 2 publishes the chosen option by writing it into the state object held in
                // holder.d, replacing the previous selection.
                val holder = target as com.google.common.reflect.x_2
                val value = p1 as SelectedOption
                (holder.d as d0_2).value = value
                Unit
            }

            3 -> {
                // Builds the cached border drawing for the node's current outline.
                val border = target as q_2
                // p1 is the draw-cache scope. Its density, its layout direction and the packed
                // size pair from cacheScope.a.d() drive every measurement below, and cacheScope.c
                // wraps whichever drawing callback is chosen into the returned result.
                val cacheScope = p1 as androidx.compose.ui.draw.d_2
                val width = border.T
                val result: androidx.compose.ui.draw.g
                // Work starts only when density times border.T is not negative and the smaller
                // side of the packed size is above zero. Otherwise the result comes from V_2(1).
                if (cacheScope.density * width >= 0.0f && SizeUtils.minDimension(cacheScope.a.d()) > 0.0f) {
                    val strokePx: Float
                    // A border.T equal to zero, as judged by DpMath.equal, still gives a 1-pixel
                    // stroke. Any other value is scaled by density and rounded up: for example,
                    // 1.5 at density 2.625 is 3.9375 and becomes 4 pixels.
                    if (DpMath.equal(border.T, 0.0f)) {
                        strokePx = 1.0f
                    } else {
                        val borderWidth = border.T
                        strokePx = Math.ceil((cacheScope.density * borderWidth).toDouble()).toFloat()
                    }
                    val minDimension = SizeUtils.minDimension(cacheScope.a.d())
                    val two = 2.toFloat()
                    // The stroke is capped at half the smaller side, rounded up. For example, a
                    // 4-pixel stroke on a 6 by 20 area gives min(4, ceil(3)) = 3.
                    val strokeWidth = Math.min(strokePx, Math.ceil((minDimension / two).toDouble()).toFloat())
                    val halfStroke = strokeWidth / two
                    // topLeft packs halfStroke as both coordinates in raw float bits, x in the
                    // high 32 bits and y in the low 32 bits, the same layout the packed size uses.
                    // A stroke centred this far in from each edge reaches exactly to the edge:
                    // halfStroke 1.5 covers 0 to 3.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The size is unpacked, width from the high half and height from the low half.
                    // Each axis is shrunk by one full stroke and the pair is repacked as
                    // borderSize, so a 100 by 40 area with a 3-pixel stroke gives 97 by 37.
                    val insetWidth = Float.fromBits((cacheScope.a.d() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // fillArea is set when two strokes are wider than the smaller side; for
                    // example, a 3-pixel stroke on a 5-pixel side gives 6 > 5. The branches below
                    // then skip their inner cut-out or inset. doubledStroke is also reused as the
                    // stroke width for the path outline.
                    val doubledStroke = strokeWidth * two
                    val fillArea = doubledStroke > SizeUtils.minDimension(cacheScope.a.d())
                    // The outline comes from border.V.a, given the size, the layout direction and
                    // cacheScope. Three outline types are handled: C, whose e is used as a path;
                    // E_2, whose e is a RoundedBounds; and D_2. Anything else throws
                    // NoWhenBranchMatchedException.
                    val outline = border.V.a(cacheScope.a.d(), cacheScope.a.layoutDirection, cacheScope)
                    if (outline is C) {
                        val brush = border.U
                        val generic: C = outline
                        val path = generic.e
                        // With fillArea set, the path outline is handed straight to
                        // DrawCallback(6, ...) and no bitmap is built.
                        if (fillArea) {
                            result = cacheScope.c(DrawCallback(6, generic, brush))
                        } else {
                            val colorFilter: androidx.compose.ui.graphics.m_2?
                            val config: Int
                            // One test on the brush decides two paired values. When a_2.J(brush)
                            // holds, a color filter is made from s_2.b(1.0f, brush.a) and config
                            // becomes 1; otherwise there is no filter and config is 0. config is
                            // passed to x_2.f when a bitmap is created and also takes part in the
                            // reuse check.
                            if (androidx.privacysandbox.ads.adservices.java.internal.a_2.J(brush)) {
                                val tint = s_2.b(1.0f, brush.a)
                                colorFilter = androidx.compose.ui.graphics.m_2(tint, 5)
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val bounds: Bounds = path.bounds
                            // border.S is created on first use and kept on the border node. Its
                            // path, bitmap, canvas and draw scope slots are therefore reused
                            // across rebuilds instead of being allocated each time.
                            if (border.S == null) {
                                border.S = androidx.compose.foundation.l_2()
                            }
                            val pathCache = border.S!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = k_2.a()
                                pathCache.d = borderPath
                            }
                            // The cached path is reset before reuse, so nothing from the previous
                            // outline survives. It is then set to the rectangle of the outline's
                            // bounds and combined with the outline path through p with mode 0.
                            borderPath.reset()
                            W_2.f(borderPath, bounds)
                            borderPath.p(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<androidx.compose.ui.graphics.f_2>()
                            val right = bounds.right
                            val top = bounds.top
                            val left = bounds.left
                            // pathSize rounds the width and height of the bounds up to whole
                            // pixels and packs them as ints, width high and height low. For
                            // example, bounds from 0.5 to 10.2 wide give ceil(9.7) = 10.
                            val pathSize = (Math.ceil((right - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                                (Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val cache = border.S!!
                            var bitmap = cache.a
                            var bitmapCanvas = cache.b
                            // configMatches ends up as 1 when the cached bitmap's config value a
                            // is 0. It is also 1 when that config passes a_2.J and equals the
                            // requested config. It is 0 in every other case.
                            val currentConfig: androidx.compose.ui.graphics.z_2? = if (bitmap != null) {
                                val bitmapConfig = bitmap.a()
                                androidx.compose.ui.graphics.z_2(bitmapConfig)
                            } else {
                                null
                            }
                            val configMatches: Int
                            if (currentConfig == null || currentConfig.a != 0) {
                                val existingConfig: androidx.compose.ui.graphics.z_2? = if (bitmap != null) {
                                    val bitmapConfig = bitmap.a()
                                    androidx.compose.ui.graphics.z_2(bitmapConfig)
                                } else {
                                    null
                                }
                                if (!androidx.privacysandbox.ads.adservices.java.internal.a_2.J(existingConfig) ||
                                    config != existingConfig!!.a
                                ) {
                                    configMatches = 0
                                } else {
                                    configMatches = 1
                                }
                            } else {
                                configMatches = 1
                            }
                            // The cached bitmap is reused only when three things hold: the bitmap
                            // and its canvas both exist, the node's full size fits inside the
                            // bitmap's width and height, and configMatches is 1. A 120 by 50
                            // bitmap serves a 100 by 40 node, while a 130 by 40 node forces a new
                            // bitmap.
                            var reuseBitmap = false
                            if (bitmap != null) {
                                val platformBitmap = bitmap.a
                                if (bitmapCanvas != null &&
                                    !(Float.fromBits((cacheScope.a.d() shr 32).toInt()) > platformBitmap.width) &&
                                    !(Float.fromBits((cacheScope.a.d() and 0xffffffffL).toInt()) > platformBitmap.height) &&
                                    configMatches != 0
                                ) {
                                    reuseBitmap = true
                                }
                            }
                            if (!reuseBitmap) {
                                // A new bitmap is created at pathSize with config, and a canvas is
                                // made for it. Both are written back to the cache together, so the
                                // cached canvas always belongs to the cached bitmap.
                                bitmap = androidx.compose.ui.graphics.x_2.f(
                                    (pathSize shr 32).toInt(), (pathSize and 0xffffffffL).toInt(),
                                    config,
                                )
                                cache.a = bitmap
                                bitmapCanvas = androidx.compose.ui.graphics.x_2.a(bitmap)
                                cache.b = bitmapCanvas
                            }
                            // The draw scope is also created once and kept in the cache.
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = androidx.compose.ui.graphics.drawscope.b_2()
                                cache.c = drawScope
                            }
                            val drawContext = drawScope.c
                            val drawParams = drawScope.a
                            val drawSize = SizeConversions.toSize(pathSize)
                            val layoutDirection = cacheScope.a.layoutDirection
                            // The shared draw scope's density, layout direction, canvas and size
                            // are saved, then pointed at this node and the bitmap. They are put
                            // back after drawing, so later users of that scope see the earlier
                            // values.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = bitmapCanvas!!
                            drawParams.d = drawSize
                            // bitmapCanvas.n() here is paired with bitmapCanvas.i() after drawing
                            // finishes.
                            bitmapCanvas.n()
                            // W_2.o runs over the full drawSize with s_2.b before the outline is
                            // drawn. This happens on every rebuild, whether the bitmap is new or
                            // reused.
                            W_2.o(drawScope, s_2.b, drawSize, 0.0f, null, 58)
                            // Drawing is shifted by minus the left and top of the bounds, so the
                            // corner of the bounds lands at the bitmap origin; bounds starting at
                            // (12, 8) are drawn shifted by (-12, -8). The outer finally shifts
                            // back by the same amount even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.c as j_2).N(translateX, translateY)
                            try {
                                // The outline path is stroked at doubledStroke. A stroke is
                                // centred on its path, so each side of the path gets strokeWidth.
                                W_2.m(
                                    drawScope, generic.e, brush, 0.0f,
                                    androidx.compose.ui.graphics.drawscope.g(doubledStroke, 0.0f, 0, 0, 30), 52,
                                )
                                // These scale factors grow each axis by one pixel as (size + 1) /
                                // size, so 100 pixels wide gives 1.01. They are applied around the
                                // scope's centre for drawing borderPath only. The inner finally
                                // then calls j().i(), paired with the earlier j().n(), and
                                // restores the size saved before scaling.
                                val contextWidth = Float.fromBits((drawContext.r() shr 32).toInt())
                                val one = 1.toFloat()
                                val scaleX = (contextWidth + one) / Float.fromBits((drawContext.r() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawContext.r() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((drawContext.r() and 0xffffffffL).toInt())
                                val center = drawScope.v1()
                                val savedSize = drawContext.r()
                                drawContext.j().n()
                                try {
                                    (drawContext.c as j_2).M(scaleX, scaleY, center)
                                    W_2.m(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.j().i()
                                    drawContext.z(savedSize)
                                }
                            } finally {
                                (drawContext.c as j_2).N(-translateX, -translateY)
                            }
                            // After the canvas call pair is closed, the saved draw-scope values
                            // are restored, and bitmap.b() is called before the bitmap is put into
                            // bitmapRef.
                            bitmapCanvas.i()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            bitmap!!.b()
                            bitmapRef.element = bitmap
                            // The result callback p_2 receives the bounds, the ref holding the
                            // bitmap, pathSize and the color filter, which is null whenever config
                            // is 0.
                            result = cacheScope.c(androidx.compose.foundation.p_2(bounds, bitmapRef, pathSize, colorFilter))
                        }
                    } else if (outline is E_2) {
                        val brush = border.U
                        val roundRect: RoundedBounds = outline.e
                        if (RoundRectChecks.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = androidx.compose.ui.graphics.drawscope.g(strokeWidth, 0.0f, 0, 0, 30)
                            result = cacheScope.c(
                                o_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke),
                            )
                        } else {
                            // Other rounded rectangles reuse the cached path, which is reset and
                            // set to the outer shape. Unless fillArea is set, an inner shape inset
                            // by strokeWidth is combined with it through p with mode 0, each
                            // corner radius passed through n_2.a with strokeWidth. A 100 by 40
                            // outline with a 3-pixel stroke gives an inner shape from (3, 3) to
                            // (97, 37). The finished path goes to DrawCallback(5, ...).
                            if (border.S == null) {
                                border.S = androidx.compose.foundation.l_2()
                            }
                            val pathCache = border.S!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = k_2.a()
                                pathCache.d = borderPath
                            }
                            borderPath.reset()
                            W_2.g(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = k_2.a()
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = androidx.compose.foundation.n_2.a(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = androidx.compose.foundation.n_2.a(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = androidx.compose.foundation.n_2.a(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = androidx.compose.foundation.n_2.a(strokeWidth, roundRect.bottomRightRadius)
                                W_2.g(
                                    innerPath,
                                    RoundedBounds(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                                    ),
                                )
                                borderPath.p(borderPath, innerPath, 0)
                            }
                            result = cacheScope.c(DrawCallback(5, borderPath, brush))
                        }
                    } else {
                        // The remaining outline must be D_2. With fillArea, the rectangle covers
                        // the whole area from offset 0 with style f_2.a. Otherwise it starts at
                        // topLeft with borderSize and a strokeWidth stroke, so a 100 by 40 area
                        // with a 3-pixel stroke is drawn from (1.5, 1.5) at 97 by 37.
                        if (outline !is D_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = border.U
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.a.d() else borderSize
                        val style: androidx.compose.ui.graphics.drawscope.d_2 = if (fillArea) {
                            androidx.compose.ui.graphics.drawscope.f_2.a
                        } else {
                            androidx.compose.ui.graphics.drawscope.g(strokeWidth, 0.0f, 0, 0, 30)
                        }
                        result = cacheScope.c(androidx.compose.foundation.m_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    // Reached when the size or density check fails: the result comes from V_2(1)
                    // and none of the drawing work runs.
                    result = cacheScope.c(V_2(1))
                }
                result
            }

            4 -> {
                // Kind 4 applies a scroll delta to a clamped position that moves in whole pixels.
                // The carried fraction e is added in, the target is held between 0 and d.c(), only
                // the rounded part is written, and the remainder goes back into e. Example:
                // position 10, delta 3.4, e 0.3 and max 100 give 13.7; 3.7 is consumed, the
                // position becomes 14 and e becomes -0.3.
                val scrollState = target as q0_2
                val delta = p1 as Float
                val position = scrollState.a
                val absolute = position.c() + delta + scrollState.e
                val clamped = absolute.coerceIn(0.0f, scrollState.d.c().toFloat())
                // When clamping changes the value, only the part actually reached is returned;
                // position 98, delta 5 and max 100 return 2. Otherwise the full delta is returned
                // while the fraction is carried in e.
                val withinBounds = if (absolute != clamped) false else forward
                val consumedDelta = clamped - position.c()
                val rounded = Math.round(consumedDelta)
                position.g(position.c() + rounded)
                scrollState.e = consumedDelta - rounded
                if (!withinBounds) consumedDelta else delta
            }

            // Kind 5 never returns normally: it throws what a_2.p builds from p1.
            5 -> throw androidx.privacysandbox.ads.adservices.java.internal.a_2.p(p1)

            6 -> {
                val itemScope: t_2 = target as androidx.compose.foundation.lazy.n_2
                itemScope.I(p1 as Int, itemScope.f)
            }

            7 -> {
                // Kind 7 handles a drag on a lazy list. The sign of p1 is flipped on entry and
                // flipped back on return, so the caller gets back how much of its own delta was
                // used.
                val listState = target as androidx.compose.foundation.lazy.z_2
                val prefetchScope = listState.q
                val prefetchStrategy = listState.a
                var delta = -(p1 as Float)
                // A negative delta goes ahead only when d() is true, and a positive one only when
                // b() is true; zero always goes ahead. A refused delta leaves consumed at 0.
                if ((!(delta < 0.0f) || listState.d()) && (!(delta > 0.0f) || listState.b())) {
                    // Pending scroll in h must be within half a pixel on entry; anything larger is
                    // reported through failState.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        StateChecks.failState("entered drag with non-zero pending scroll")
                    }
                    listState.d = true
                    // Deltas add up in h and only act once they pass half a pixel, so a 0.3 drag
                    // just waits in h for the next call.
                    listState.h += delta
                    if (Math.abs(listState.h) > 0.5f) {
                        val pending = listState.h
                        val rounded = Math.round(pending)
                        // The fast path shifts the current measure result by the rounded amount.
                        // If an approach result c exists, it must shift too and is replaced by its
                        // shifted copy. If it cannot shift, measureResult is dropped and the
                        // remeasure branch runs instead.
                        var measureResult: r_2? = (listState.f.value as r_2).k(rounded, !listState.b)
                        if (measureResult != null) {
                            val approachResult = listState.c
                            if (approachResult != null) {
                                val scrolledApproach = approachResult.k(rounded, true)
                                if (scrolledApproach != null) {
                                    listState.c = scrolledApproach
                                } else {
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            // The shifted result is applied through f and j_2.m is called on v.
                            // scrolled is then how much of the pending amount f took out of h.
                            listState.f(measureResult, listState.b, true)
                            androidx.compose.foundation.lazy.layout.j_2.m(listState.v)
                            val scrolled = pending - listState.h
                            // Prefetching runs only while j is set. After the visible-items check,
                            // forward stays true only for a negative scrolled; zero or a positive
                            // value makes it false.
                            if (listState.j) {
                                if (!measureResult.visibleItemsInfo.isEmpty()) {
                                    if (!(scrolled < 0.0f)) {
                                        forward = false
                                    }
                                    // a_2.b picks the index to prefetch. A new request is made
                                    // only for an in-range index that differs from the one stored
                                    // in a. If the direction differs from the stored b, the old
                                    // handle is cancelled and cleared first, and a is reset to -1.
                                    val indexToPrefetch = androidx.compose.foundation.lazy.a_2.b(measureResult, forward)
                                    if (indexToPrefetch >= 0 && indexToPrefetch < measureResult.totalItemsCount) {
                                        if (indexToPrefetch != prefetchStrategy.a) {
                                            if (prefetchStrategy.b != forward) {
                                                prefetchStrategy.a = -1
                                                val handle = prefetchStrategy.e as LazyLayoutPrefetchState.PrefetchHandle?
                                                handle?.cancel()
                                                prefetchStrategy.e = null
                                            }
                                            prefetchStrategy.b = forward
                                            prefetchStrategy.a = indexToPrefetch
                                            prefetchStrategy.e = prefetchScope.a(indexToPrefetch)
                                        }
                                        // Going forward, the space left past the viewport end is
                                        // the last visible item's offset + size + spacing -
                                        // viewportEndOffset. When it is less than the distance
                                        // just scrolled, the pending prefetch is marked urgent.
                                        // Offset 900, size 120, spacing 8 and viewport end 1000
                                        // leave 28, so a scroll of 40 makes it urgent.
                                        if (forward) {
                                            val lastItem = measureResult.visibleItemsInfo.last()
                                            val spacing = measureResult.mainAxisItemSpacing
                                            val offset = lastItem.offset
                                            if (lastItem.size + offset + spacing - measureResult.viewportEndOffset < -scrolled) {
                                                val handle = prefetchStrategy.e as LazyLayoutPrefetchState.PrefetchHandle?
                                                handle?.markAsUrgent()
                                            }
                                        } else {
                                            // Going backward, the prefetch is marked urgent when
                                            // viewportStartOffset minus the first visible item's
                                            // offset is less than scrolled.
                                            val firstItem = measureResult.visibleItemsInfo.first()
                                            if (measureResult.viewportStartOffset - firstItem.offset < scrolled) {
                                                val handle = prefetchStrategy.e as LazyLayoutPrefetchState.PrefetchHandle?
                                                handle?.markAsUrgent()
                                            }
                                        }
                                    }
                                }
                                // The last scroll amount is kept in d whenever prefetching is
                                // enabled for this step, whether or not a request was made.
                                prefetchStrategy.d = scrolled
                            }
                        } else {
                            // When the fast path fails, a full remeasure is forced through k,
                            // which is skipped if k is null. scrolled is read from h afterwards,
                            // and the same prefetch rules run on the layout info from i().
                            val remeasurement = listState.k
                            remeasurement?.forceRemeasure()
                            val scrolled = pending - listState.h
                            val layoutInfo: LazyListLayoutInfo = listState.i()
                            if (listState.j) {
                                if (!layoutInfo.visibleItemsInfo.isEmpty()) {
                                    if (!(scrolled < 0.0f)) {
                                        forward = false
                                    }
                                    val indexToPrefetch = androidx.compose.foundation.lazy.a_2.b(layoutInfo, forward)
                                    if (indexToPrefetch >= 0 && indexToPrefetch < layoutInfo.totalItemsCount) {
                                        if (indexToPrefetch != prefetchStrategy.a) {
                                            if (prefetchStrategy.b != forward) {
                                                prefetchStrategy.a = -1
                                                val handle = prefetchStrategy.e as LazyLayoutPrefetchState.PrefetchHandle?
                                                handle?.cancel()
                                                prefetchStrategy.e = null
                                            }
                                            prefetchStrategy.b = forward
                                            prefetchStrategy.a = indexToPrefetch
                                            prefetchStrategy.e = prefetchScope.a(indexToPrefetch)
                                        }
                                        if (forward) {
                                            val lastItem = layoutInfo.visibleItemsInfo.last()
                                            val spacing = layoutInfo.mainAxisItemSpacing
                                            val offset = lastItem.offset
                                            if (lastItem.size + offset + spacing - layoutInfo.viewportEndOffset < -scrolled) {
                                                val handle = prefetchStrategy.e as LazyLayoutPrefetchState.PrefetchHandle?
                                                handle?.markAsUrgent()
                                            }
                                        } else {
                                            val firstItem = layoutInfo.visibleItemsInfo.first()
                                            if (layoutInfo.viewportStartOffset - firstItem.offset < scrolled) {
                                                val handle = prefetchStrategy.e as LazyLayoutPrefetchState.PrefetchHandle?
                                                handle?.markAsUrgent()
                                            }
                                        }
                                    }
                                }
                                prefetchStrategy.d = scrolled
                            }
                        }
                    }
                    // Any leftover over half a pixel is taken back out of delta and cleared from
                    // h, so the return value counts only what was used; a drag of 10 with 2 left
                    // unused returns 8. A leftover of 0.5 or less stays in h for the next call.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        delta -= listState.h
                        listState.h = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

            // Kind 8 passes the Int in p1 to c and returns its result.
            8 -> (target as v_2).c(p1 as Int)

            9 -> {
                // Kind 9 is the grid form of the list drag: it uses the same sign flip, direction
                // guard, half-pixel rule and leftover handling, with pending scroll kept in g.
                val gridState = target as androidx.compose.foundation.lazy.grid.z_2
                val prefetchScope = gridState.p
                val prefetchStrategy = gridState.a
                var delta = -(p1 as Float)
                if ((!(delta < 0.0f) || gridState.d()) && (!(delta > 0.0f) || gridState.b())) {
                    if (!(Math.abs(gridState.g) <= 0.5f)) {
                        StateChecks.failState("entered drag with non-zero pending scroll")
                    }
                    gridState.g += delta
                    if (Math.abs(gridState.g) > 0.5f) {
                        val pending = gridState.g
                        val rounded = pending.roundToInt()
                        // gridResult is set only when the shifted result exists and the approach
                        // result c is either absent or also shifts. In every other case it stays
                        // null and the remeasure branch runs.
                        val scrolledResult = (gridState.e.value as p_2).k(rounded, !gridState.b)
                        if (scrolledResult != null) {
                            val approachResult = gridState.c
                            if (approachResult != null) {
                                val scrolledApproach = approachResult.k(rounded, true)
                                if (scrolledApproach != null) {
                                    gridState.c = scrolledApproach
                                    gridResult = scrolledResult
                                }
                            } else {
                                gridResult = scrolledResult
                            }
                        } else {
                            gridResult = scrolledResult
                        }
                        if (gridResult != null) {
                            gridState.f(gridResult, gridState.b, true)
                            androidx.compose.foundation.lazy.layout.j_2.m(gridState.r)
                            val scrolled = pending - gridState.g
                            // Grid prefetch works on whole lines: a_2.c gives the line and a_2.a
                            // gives the item index. A new request needs an in-range item index and
                            // a line that is non-negative and differs from the stored a.
                            if (gridState.i) {
                                val handles = prefetchStrategy.e as androidx.compose.runtime.collection.b_2<Any?>
                                if (!gridResult.visibleItemsInfo.isEmpty()) {
                                    if (!(scrolled < 0.0f)) {
                                        forward = false
                                    }
                                    val lineToPrefetch = androidx.compose.foundation.lazy.a_2.c(gridResult, forward)
                                    val itemIndex = androidx.compose.foundation.lazy.a_2.a(gridResult, forward)
                                    if (itemIndex >= 0 && itemIndex < gridResult.totalItemsCount) {
                                        if (lineToPrefetch != prefetchStrategy.a && lineToPrefetch >= 0) {
                                            // On a change of direction, every stored handle is
                                            // cancelled. The collection then has g() called on it,
                                            // and the handle from prefetchScope.a for the new line
                                            // is added through d.
                                            if (prefetchStrategy.b != forward) {
                                                val content = handles.a
                                                val size = handles.d
                                                for (i in 0 until size) {
                                                    (content[i] as LazyLayoutPrefetchState.PrefetchHandle).cancel()
                                                }
                                            }
                                            prefetchStrategy.b = forward
                                            prefetchStrategy.a = lineToPrefetch
                                            handles.g()
                                            val scheduled = prefetchScope.a(lineToPrefetch)
                                            handles.d(handles.d, scheduled)
                                        }
                                        // Forward urgency uses the last item's main-axis size,
                                        // plus its y offset for vertical grids or its x offset for
                                        // horizontal ones. When the space remaining past the
                                        // viewport end is less than the distance just scrolled,
                                        // every stored handle is marked urgent.
                                        if (forward) {
                                            val lastItem = gridResult.visibleItemsInfo.last()
                                            val itemOffset = if (gridResult.orientation == Orientation.Vertical) {
                                                lastItem.offset.y
                                            } else {
                                                lastItem.offset.x
                                            }
                                            val spacing = gridResult.mainAxisItemSpacing
                                            if (GridItemSizes.mainAxisSize(lastItem, gridResult.orientation) + itemOffset + spacing -
                                                gridResult.viewportEndOffset < -scrolled
                                            ) {
                                                val content = handles.a
                                                val size = handles.d
                                                for (i in 0 until size) {
                                                    (content[i] as LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        } else {
                                            // Backward urgency compares viewportStartOffset minus
                                            // the first item's main-axis size with scrolled, and
                                            // marks every stored handle urgent when it is smaller.
                                            val firstItem = gridResult.visibleItemsInfo.first()
                                            if (gridResult.viewportStartOffset -
                                                GridItemSizes.mainAxisSize(firstItem, gridResult.orientation) < scrolled
                                            ) {
                                                val content = handles.a
                                                val size = handles.d
                                                for (i in 0 until size) {
                                                    (content[i] as LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        }
                                    }
                                }
                                // Kept in d for every step where prefetching is enabled.
                                prefetchStrategy.d = scrolled
                            }
                        } else {
                            // Without a shifted result, a remeasure is forced through j when
                            // present, and the same line prefetch rules run on the layout info
                            // from i().
                            val remeasurement = gridState.j
                            remeasurement?.forceRemeasure()
                            val scrolled = pending - gridState.g
                            val layoutInfo: LazyGridLayoutInfo = gridState.i()
                            if (gridState.i) {
                                val handles = prefetchStrategy.e as androidx.compose.runtime.collection.b_2<Any?>
                                if (!layoutInfo.visibleItemsInfo.isEmpty()) {
                                    if (!(scrolled < 0.0f)) {
                                        forward = false
                                    }
                                    val lineToPrefetch = androidx.compose.foundation.lazy.a_2.c(layoutInfo, forward)
                                    val itemIndex = androidx.compose.foundation.lazy.a_2.a(layoutInfo, forward)
                                    if (itemIndex >= 0 && itemIndex < layoutInfo.totalItemsCount) {
                                        if (lineToPrefetch != prefetchStrategy.a && lineToPrefetch >= 0) {
                                            if (prefetchStrategy.b != forward) {
                                                val content = handles.a
                                                val size = handles.d
                                                for (i in 0 until size) {
                                                    (content[i] as LazyLayoutPrefetchState.PrefetchHandle).cancel()
                                                }
                                            }
                                            prefetchStrategy.b = forward
                                            prefetchStrategy.a = lineToPrefetch
                                            handles.g()
                                            val scheduled = prefetchScope.a(lineToPrefetch)
                                            handles.d(handles.d, scheduled)
                                        }
                                        if (forward) {
                                            val lastItem = layoutInfo.visibleItemsInfo.last()
                                            val itemOffset = if (layoutInfo.orientation == Orientation.Vertical) {
                                                lastItem.offset.y
                                            } else {
                                                lastItem.offset.x
                                            }
                                            val spacing = layoutInfo.mainAxisItemSpacing
                                            if (GridItemSizes.mainAxisSize(lastItem, layoutInfo.orientation) + itemOffset + spacing -
                                                layoutInfo.viewportEndOffset < -scrolled
                                            ) {
                                                val content = handles.a
                                                val size = handles.d
                                                for (i in 0 until size) {
                                                    (content[i] as LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        } else {
                                            val firstItem = layoutInfo.visibleItemsInfo.first()
                                            if (layoutInfo.viewportStartOffset -
                                                GridItemSizes.mainAxisSize(firstItem, layoutInfo.orientation) < scrolled
                                            ) {
                                                val content = handles.a
                                                val size = handles.d
                                                for (i in 0 until size) {
                                                    (content[i] as LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        }
                                    }
                                }
                                prefetchStrategy.d = scrolled
                            }
                        }
                    }
                    // As with the list, leftover pending scroll over half a pixel is removed from
                    // delta and g is cleared.
                    if (!(Math.abs(gridState.g) <= 0.5f)) {
                        delta -= gridState.g
                        gridState.g = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

            10 -> {
                // Kind 10 handles a drag on a staggered grid with the same guard, half-pixel rule
                // and leftover handling as the list. Pending scroll is kept in l and the current
                // result in layoutState.value.
                val staggeredState = target as androidx.compose.foundation.lazy.staggeredgrid.d_2
                var delta = -(p1 as Float)
                val layoutState = staggeredState.d
                if ((!(delta < 0.0f) || staggeredState.d()) && (!(delta > 0.0f) || staggeredState.b())) {
                    if (!(Math.abs(staggeredState.l) <= 0.5f)) {
                        StateChecks.failState("entered drag with non-zero pending scroll")
                    }
                    staggeredState.l += delta
                    if (Math.abs(staggeredState.l) > 0.5f) {
                        val pending = staggeredState.l
                        val rounded = pending.roundToInt()
                        // The shift is tried on the current result through b. staggeredResult is
                        // set only when that works and any stored approach result also shifts.
                        val scrolledResult =
                            (layoutState.value as androidx.compose.foundation.lazy.staggeredgrid.a_2).b(rounded)
                        if (scrolledResult != null) {
                            val approachResult = staggeredState.b
                            if (approachResult != null) {
                                val scrolledApproach = approachResult.b(rounded)
                                if (scrolledApproach != null) {
                                    staggeredState.b = scrolledApproach
                                    staggeredResult = scrolledResult
                                }
                            } else {
                                staggeredResult = scrolledResult
                            }
                        } else {
                            staggeredResult = scrolledResult
                        }
                        if (staggeredResult != null) {
                            val lookahead = staggeredState.a
                            val scrollPosition = staggeredState.c
                            if (!lookahead && lookahead) {
                                staggeredState.b = staggeredResult
                            } else {
                                if (lookahead) {
                                    staggeredState.a = true
                                }
                                // Applying the shifted result: l drops by what the result reports
                                // in c, and the result becomes the current value. The first
                                // visible offsets go to the scroll position, and the index from
                                // c_2.b is written through e.g.
                                val pendingScroll = staggeredState.l
                                val consumedScroll = staggeredResult.c
                                val firstVisibleIndices = staggeredResult.a
                                val firstVisibleOffsets = staggeredResult.b
                                staggeredState.l = pendingScroll - consumedScroll
                                layoutState.value = staggeredResult
                                scrollPosition.d = firstVisibleOffsets
                                val index = androidx.compose.foundation.lazy.staggeredgrid.c_2.b(scrollPosition.b, firstVisibleOffsets)
                                scrollPosition.e.g(index)
                                // Scrolling back counts as impossible only when the first visible
                                // index is 0 and its offset is 0 or less: index 0 at offset 0
                                // gives false, while index 0 at offset 12 gives true. Scrolling
                                // forward takes the result's e as is.
                                val canScrollBackward =
                                    if (firstVisibleIndices[0] == 0 && firstVisibleOffsets[0] <= 0) false else forward
                                staggeredState.g.value = canScrollBackward
                                val canScrollForward = staggeredResult.e
                                staggeredState.f.value = canScrollForward
                                // When a is set, p.a is called with 0 and the result's h and j.
                                if (lookahead) {
                                    staggeredState.p.a(0.0f, staggeredResult.h, staggeredResult.j)
                                }
                            }
                            // j_2.m then runs on n, and f receives the amount taken from l
                            // together with the new result.
                            androidx.compose.foundation.lazy.layout.j_2.m(staggeredState.n)
                            staggeredState.f(pending - staggeredState.l, staggeredResult)
                        } else {
                            // On failure, a remeasure is forced through h when present, and f
                            // receives the amount taken from l with the result now in
                            // layoutState.value.
                            val remeasurement = staggeredState.h
                            remeasurement?.forceRemeasure()
                            staggeredState.f(
                                pending - staggeredState.l,
                                layoutState.value as androidx.compose.foundation.lazy.staggeredgrid.a_2,
                            )
                        }
                    }
                    // Leftover pending scroll over half a pixel is removed from delta and l is
                    // cleared, as in the list drag.
                    if (!(Math.abs(staggeredState.l) <= 0.5f)) {
                        delta -= staggeredState.l
                        staggeredState.l = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

            11 -> {
                // Kind 11 places each page's placeables in the layout scope p1. A page whose k is
                // still Int.MIN_VALUE is reported through failArgument with the message that
                // position() must come first.
                val pages = target as ArrayList<*>
                val scope = p1 as Q
                val pageCount = pages.size
                for (i in 0 until pageCount) {
                    val page = pages[i] as androidx.compose.foundation.pager.i_2
                    val placeables: List<*> = page.b
                    val isVertical = page.g
                    if (page.k == Int.MIN_VALUE) {
                        StateChecks.failArgument("position() should be called first")
                    }
                    val placeableCount = placeables.size
                    for (j in 0 until placeableCount) {
                        val placeable = placeables[j] as S_2
                        val offsets = page.i
                        // Offsets are stored flat, two ints per placeable: placeable j reads i[2j]
                        // as x and i[2j + 1] as y, so j = 1 reads i[2] and i[3]. The pair is
                        // packed x high and y low, then shifted by page.c.
                        val base = j * 2
                        val offset = PixelOffset.plus(
                            (offsets[base].toLong() shl 32) or (offsets[base + 1].toLong() and 0xffffffffL),
                            page.c,
                        )
                        // Vertical pages are placed through Q.E and all others through Q.C.
                        if (isVertical) {
                            Q.E(scope, placeable, offset)
                        } else {
                            Q.C(scope, placeable, offset)
                        }
                    }
                }
                Unit
            }

            12 -> {
                // Kind 12 paints a platform Drawable in a Compose draw scope. Its bounds are reset
                // to the scope size on every call, each side truncated by toInt so 99.7 becomes
                // 99. It then draws on the platform canvas that c_2.a returns for the Compose
                // canvas.
                val drawable = target as Drawable
                val scope = p1 as DrawScope
                val canvas: Canvas = scope.drawContext.canvas
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(androidx.compose.ui.graphics.c_2.a(canvas))
                Unit
            }

            13 -> {
                // Kind 13 runs the node's S with the menu scope and the value that j_2.e reads for
                // AndroidCompositionLocals_androidKt.b on this node.
                val menuNode = target as androidx.compose.foundation.text.contextmenu.modifier.b_2
                val menuScope = p1 as ContextMenuScope
                menuNode.S.invoke(menuScope, androidx.compose.ui.node.j_2.e(menuNode, AndroidCompositionLocals_androidKt.b))
                Unit
            }

            14 -> {
                // Kind 14 reverses the usual roles: the target is the menu scope and p1 is the
                // function, which is run with that scope.
                val menuScope = target as ContextMenuScope
                (p1 as Function1<Any?, Any?>).invoke(menuScope)
                Unit
            }

            15 -> {
                // Kind 15 checks that p1 is a C and returns the value of c_2 built from the
                // provider and 11.
                val provider = target as androidx.compose.foundation.text.contextmenu.provider.c_2
                p1 as androidx.compose.runtime.C
                androidx.activity.compose.c_2(provider, 11)
            }

            16 -> {
                // Kind 16 passes p1 on to the current scope in i while holding the lock on g, and
                // both i and its b must be non-null or !! throws. The set c is created on first
                // use and handed once to f.m with the scope. Then c is called with p1, the token
                // d, the scope and the set.
                val observer = target as androidx.compose.runtime.snapshots.y_2
                synchronized(observer.g) {
                    val currentScope = observer.i!!
                    val scope = currentScope.b!!
                    val token = currentScope.d
                    var readValues = currentScope.c
                    if (readValues == null) {
                        readValues = androidx.collection.L_2()
                        currentScope.c = readValues
                        currentScope.f.m(scope, readValues)
                    }
                    currentScope.c(p1, token, scope, readValues)
                }
                Unit
            }

            17 -> {
                // Kind 17 fills a descriptor with two elements. "type" uses the string descriptor;
                // "value" is a contextual descriptor named after the base class, so a base class
                // Shape gives kotlinx.serialization.Polymorphic<Shape> and one with no simple name
                // gives Polymorphic<null>. The serializer's annotations are then copied to the
                // builder.
                val serializer = target as PolymorphicTypeSerializer
                val builder = p1 as DescriptorBuilder
                BuiltinSerializerFactory.serializer(String.Companion)
                DescriptorBuilder.element(builder, "type", StringTypeSerializer.descriptor)
                DescriptorBuilder.element(
                    builder, "value",
                    androidx.compose.foundation.draganddrop.a_2.h(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        DescriptorKinds.contextual, arrayOf<SerialDescriptor>(),
                    ),
                )
                val annotations = serializer.annotations
                builder.annotations = annotations
                Unit
            }

            18 -> {
                // Kind 18 replaces the user held by the view model.
                val vm = target as AuthViewModel
                val user = p1 as User
                vm.user.value = user
                Unit
            }

            19 -> {
                // Kind 19 returns an offset with x 0 and y set to the swipe value e rounded to an
                // int, so 37.6 gives (0, 38). The Density argument is only checked by the cast.
                // Masking keeps a negative y inside the low 32 bits.
                val swipeState = target as P1_2
                p1 as Density
                val packed = (0L shl 32) or (swipeState.e.value.roundToInt().toLong() and 0xffffffffL)
                PixelOffset(packed)
            }

            // Kind 20 goes to updateCameraPosition; kinds 23 and 25 to 28 likewise pass p1 to the
            // private helpers.
            20 -> updateCameraPosition(p1)

            21 -> {
                // Kind 21 uses the Setting only for the cast check, stops the journey service and
                // then calls selectTab(2).
                val journeys = target as JourneyState
                p1 as Setting
                journeys.journeyService.stop()
                journeys.selectTab(2)
                Unit
            }

            22 -> {
                // Kind 22 writes the new status value into the holder's state.
                val holder = target as StatusHolder
                val value = p1 as StatusValue
                holder.state.value = value
                Unit
            }

            23 -> onLocationResult(p1)

            // Kind 24 writes p1 into the MutableIntState; a null or non-Int p1 fails the cast.
            24 -> {
                (target as MutableIntState).intValue = p1 as Int
                Unit
            }

            25 -> runCallback(p1)

            26 -> updateCommentCount(p1)

            27 -> handleLoginToken(p1)

            28 -> handleRegisterToken(p1)

            else -> {
                // Every kind not listed above lands here, including 29, negative values and
                // anything larger, so only a ResetActivity target passes the cast. The token goes
                // to the shared onSocialAuthSuccess handler.
                val activity: AuthActivity = target as ResetActivity
                val token = p1 as ApiToken
                activity.onSocialAuthSuccess(token)
                Unit
            }
        }
    }
}
