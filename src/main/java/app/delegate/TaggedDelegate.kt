package app.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import androidx.collection.x_2
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.m_2
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.ui.input.pointer.l_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.InputEventCallback2
import androidx.compose.ui.text.platform.AndroidTypeface
import app.core.CallbackHandler
import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache
import com.android.volley.ResponseDelivery
import com.android.volley.VolleyError
import com.android.volley.h_2
import com.android.volley.j_2
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.google.android.gms.auth.api.identity.i_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.e4_2
import com.google.android.gms.internal.ads.vg
import com.google.android.gms.internal.ads.ys
import com.google.android.gms.internal.ads.zzgfk
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.d_2
import com.google.firebase.messaging.q_2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.solnedex.jalvirix.core.models.api.ApiError
import delivery.DeliveryRunnable
import dispatch.HandlerExecutor
import dispatch.OnInfoWindowLongClickWrapper
import dispatch.OverloadTag
import identity.IdentityApi
import identity.IdentityClient
import identity.IdentityServiceProxy
import identity.ScreenComposables
import identity.TaskCallbackStub
import io.sentry.a0_2
import io.sentry.android.core.F_2
import io.sentry.android.core.H_2
import io.sentry.android.core.L_2
import io.sentry.clientreport.IClientReportStorage
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.LinkedHashMap
import javax.inject.Provider
import kotlinx.datetime.internal.format.parser.AssignableField
import location.LocationCallback
import memory.MemoryKey
import memory.MemoryValue
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.ColorTint

class TaggedDelegate(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int,
) : LoginClient.BackgroundProcessingListener,
    RemoteCall<Any, Any>,
    VectorizedFiniteAnimationSpec<m_2>,
    KeyMapping,
    InputEventCallback2,
    AndroidTypeface,
    ResponseDelivery,
    Factory<Any>,
    zzgfk<Any?>,
    Continuation<Any?, Any?>,
    ListenerHolder.Notifier<Any?>,
    ObjectConstructor<Any?>,
    Callback<Any?>,
    GoogleMap.SnapshotReadyCallback,
    IClientReportStorage,
    AssignableField<Any?, Any?>,
    StrongMemoryCache,
    CustomEventNativeListener {
    /**
     * The flag is ignored; delegate starts out null.
     */
    constructor(kind: Int, unused: Boolean) : this(null, kind)

    constructor(delegate: com.google.android.gms.cloudmessaging.k_2?, token: OverloadTag?) : this(delegate, 1)

    constructor(delegate: IdentityApi?, token: i_2?) : this(token, 4)

    /**
     * Kinds 11, 24, 25 and 26 get their own starting object; every other kind starts with an empty
     * HashSet.
     */
    constructor(kind: Int) : this(createDefaultDelegate(kind), kind)

    constructor(
        adGroupTimesUs: IntArray,
        cuePointsPts: FloatArray,
        valueTimestampsPts: Array<FloatArray>,
    ) : this(buildSegments(adGroupTimesUs, cuePointsPts, valueTimestampsPts), 7)

    constructor(
        from: Float,
        to: Float,
        easing: m_2?,
    ) : this(createAnimation(from, easing, to), 8)

    /**
     * Kind 15 posts work through a HandlerExecutor built on the given handler.
     */
    constructor(looper: Handler) : this(HandlerExecutor(looper, 1), 15)

    override fun accept(
        p0: Any,
        p1: Any,
    ) {
        val client = p0 as IdentityClient
        val taskCompletionSource = p1 as d_2
        val callback = TaskCallbackStub(taskCompletionSource)
        val service = client.getService() as IdentityServiceProxy
        val request = delegate as i_2
        val data = service.obtainData()
        // Parcel fields are read back in write order, so the callback binder must precede the
        // request.
        data.writeStrongBinder(callback)
        ScreenComposables.writeParcelable(data, request)
        service.transact(data, 2)
    }

    override fun a(p0: Int) {
        return
    }

    override fun b(p0: MemoryKey): MemoryValue? {
        // Lookups here always miss.
        return null
    }

    override fun c(): Boolean {
        // The cast throws ClassCastException unless delegate is a q_2. The result is always false.
        delegate as q_2
        return false
    }

    override fun e(
        delegate: h_2,
        data: j_2?,
    ) {
        // Same delivery as i, with no listener.
        i(delegate, data, null)
    }

    override fun f(p0: Any?) {
        (p0 as LocationCallback).onLocationResult(delegate as LocationResult)
    }

    override fun get(): Any {
        val context = (delegate as Provider<Context>).get()
        val intValue: Int =
            Integer.valueOf(com.google.android.datatransport.runtime.scheduling.persistence.k_2.f)
        return com.google.android.datatransport.runtime.scheduling.persistence.k_2(
            intValue,
            context,
            "com.google.android.datatransport.events",
        )
    }

    override fun getName(): String {
        return "AM/PM marker"
    }

    override fun h(
        delegate: m_2?,
        rect: m_2?,
        m: m_2?,
    ): m_2 {
        return (this.delegate as q_2).h(delegate, rect, m)
    }

    override fun i(
        delegate: h_2,
        data: j_2?,
        listener: OnInfoWindowLongClickWrapper?,
    ) {
        // Marked delivered before posting, so the request already counts as delivered when the
        // runnable runs.
        delegate.markDelivered()
        delegate.addMarker("post-response")
        val executor = this.delegate as HandlerExecutor
        val runnable = DeliveryRunnable(4, delegate, data, listener, false)
        executor.execute(runnable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(): Any? {
        val type = delegate as Type
        // Needs a parameterized type whose first argument is a class, e.g. EnumMap<Color, String>
        // gives Color.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        val rawType = type.actualTypeArguments[0]
        if (rawType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        // The key type is erased at runtime; Nothing only satisfies the enum bound at compile time.
        return EnumMap<Nothing, Any?>(rawType as Class<Nothing>)
    }

    override fun l(): Typeface {
        return delegate as Typeface
    }

    override fun m(
        delegate: Long,
        blue: m_2?,
        outer: m_2?,
        glow: m_2?,
    ): m_2 =
        (this.delegate as q_2).m(delegate, blue, outer, glow)

    override fun o(
        delegate: h_2,
        error: VolleyError?,
    ) {
        delegate.addMarker("post-error")
        // The error is wrapped in a j_2 so it travels through the same runnable as a normal
        // response.
        val errorResponse = j_2(error)
        val executor = this.delegate as HandlerExecutor
        val runnable = DeliveryRunnable(4, delegate, errorResponse, null, false)
        executor.execute(runnable)
    }

    override fun onFailure(
        call: Call<Any?>,
        p1: Throwable,
    ) {
        val holder = delegate as androidx.compose.foundation.draganddrop.a_2
        p1.printStackTrace()
        // A cancelled call reports no error to the holder. The stack trace is printed either way.
        if (!call.isCanceled) {
            holder.z(null)
        }
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        val holder = delegate as androidx.compose.foundation.draganddrop.a_2
        // A successful response with a null body is handled as an error, using the converted error
        // body.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()
            holder.C(body!!)
        } else {
            holder.z(ApiError.convertErrors(response.errorBody()))
        }
        // B() runs after both success and error here, but not from onFailure.
        holder.B()
    }

    override fun p(
        glow: m_2?,
        rect: m_2?,
        light: m_2?,
    ): Long =
        (delegate as q_2).p(glow, rect, light)

    override fun q(
        l: Long,
        mid: m_2?,
        reset: m_2?,
        glow: m_2?,
    ): m_2 {
        return (delegate as q_2).q(l, mid, reset, glow)
    }

    override fun r(
        p0: Any?,
        jsonString: Any?,
    ): Any? {
        val jsonString = jsonString as String
        val obj = delegate as kotlinx.datetime.internal.format.k_2
        val assignableField = obj.a.a()
        val assignableField2 = obj.c.get(jsonString)
        // Throws IllegalStateException when c has no entry for the given string.
        checkNotNull(assignableField2)
        val r = assignableField.r(p0, assignableField2)
        // A null result from r maps to null without looking up b.
        return if (r != null) {
            (obj.b as Map<*, *>)[r] as String?
        } else {
            null
        }
    }

    fun checkUriPermissionCaller(p0: L_2) {
        delegate as H_2
        // On API 26 to 28 only this app itself may ask for URI permission grants.
        if (Build.VERSION.SDK_INT in 26..Build.VERSION_CODES.P) {
            val callingPackage = p0.getCallingPackage()
            val packageName = p0.getContext()!!.getPackageName()
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    override fun t(
        p0: MemoryKey,
        p1: Bitmap,
        p2: Map<*, *>,
    ) {
        val weakCache = delegate as WeakMemoryCache
        val bitmap = p1
        // The size is taken from the bitmap itself and stored with the weak entry.
        val size = coil.util.c_2.f(p1)
        weakCache.c(p0, bitmap, p2, size)
    }

    override fun then(p0: com.google.android.gms.tasks.c_2<Any?>): Any? {
        val task = p0
        val result = delegate as com.google.android.gms.internal.appset.h_2
        // A task for which k() holds or whose d flag is set is passed through unchanged.
        if (task.k() || (task as com.google.android.gms.tasks.n_2<*>).d) {
            return task
        }
        val exception = task.h()
        if (exception is ApiException) {
            val statusCode = exception.statusCode
            when (statusCode) {
                // These status codes fall back to result.b.b() instead of failing.
                43003, 43001, 43002, 17 -> {
                    return result.b.b()
                }

                43000 -> {
                    return ColorTint.forException(
                        Exception(
                            "Failed to get app set ID due to an internal error. Please try again later.",
                        ),
                    )
                }

                15 -> {
                    return ColorTint.forException(
                        Exception(
                            "The operation to get app set ID timed out. Please try again later.",
                        ),
                    )
                }
            }
        }
        // Other status codes and exceptions that are not ApiException pass through as they are.
        return task
    }

    /**
     * Only kind 14 holds a JSONObject; every other kind uses the default text.
     */
    override fun toString(): String = if (kind != 14) super.toString() else (delegate as JSONObject).toString()

    override fun zza(p0: Throwable) {
        val listener = delegate as vg
        val message = p0.message
        // Calls to K0 are serialized on the listener.
        synchronized(listener) {
            listener.K0(
                ys(message, 7),
            )
        }
    }

    override fun zzb(p0: Any?) {
        val listener = delegate as vg
        val signals = p0 as com.google.android.gms.ads.nonagon.signalgeneration.u_2
        // Same lock as zza, so signals and failures never reach K0 at once.
        synchronized(listener) {
            listener.K0(e4_2(signals, 27))
        }
    }

    fun snapshotSet(): MutableSet<Any> {
        val hashSet = delegate as HashSet<Any>
        // Collections.unmodifiableSet returns a view, so later changes to the set show through it.
        // The lock covers only creating the view.
        synchronized(hashSet) {
            return Collections.unmodifiableSet(delegate as HashSet<Any>)
        }
    }

    fun resumeWithBitmap(bitmapOrNull: Bitmap?) {
        val continuation =
            delegate as kotlinx.coroutines.j_2<Bitmap>
        // A null bitmap resumes the continuation with an IllegalStateException instead of a value.
        if (bitmapOrNull != null) {
            continuation.resumeWith(Result.success(bitmapOrNull))
        } else {
            continuation.resumeWith(Result.failure(IllegalStateException("Snapshot null")))
        }
    }

    fun mapPointerEvents(
        positionalEvent: io.sentry.internal.debugmeta.b_2,
        androidComposeView: AndroidComposeView,
    ): M_2 {
        // This map lives in delegate, so pointer state carries across calls.
        val mapOfPrevious = delegate as x_2<Any?>
        val rawEvents = positionalEvent.c as List<*>
        val xMap = x_2<Any?>(rawEvents.size)
        for (i in rawEvents.indices) {
            val event = rawEvents[i] as androidx.compose.ui.input.pointer.n_2
            val id = event.a
            val current = mapOfPrevious.d(id) as androidx.compose.ui.input.pointer.m_2?
            val previousPosition: Long
            val previousDownTime: Long
            val previousPressed: Boolean
            // A pointer id with no stored state is treated as just appearing: its previous
            // position and time equal the current ones and it counts as not pressed before.
            if (current == null) {
                previousPosition = event.b
                previousDownTime = event.d
                previousPressed = false
            } else {
                previousPosition = current.a
                previousPressed = current.c
                previousDownTime = androidComposeView.q(current.b)
            }
            xMap.h(
                l_2(
                    event.a,
                    event.b,
                    event.d,
                    event.e,
                    event.f,
                    previousPosition,
                    previousDownTime,
                    previousPressed,
                    event.g,
                    event.i,
                    event.j,
                    event.k,
                ),
                event.a,
            )
            // Only pressed pointers are kept for the next call. Dropping released ids means a
            // reused id starts fresh.
            val pressed = event.e
            if (pressed) {
                mapOfPrevious.h(
                    androidx.compose.ui.input.pointer.m_2(event.b, event.c, pressed),
                    id,
                )
            } else {
                mapOfPrevious.i(id)
            }
        }
        return M_2(xMap, positionalEvent)
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on others.
         */
        @JvmField
        @Volatile
        var instance: TaggedDelegate? = null

        @JvmField
        var sharedInstance: TaggedDelegate? = null

        // Picks the starting delegate for the kinds that build their own.
        private fun createDefaultDelegate(kind: Int): Any =
            when (kind) {
                11 -> x_2<Any?>(null)
                24 -> H_2(a0_2.a)
                25 -> io.sentry.util.d_2(F_2(7))
                26 -> LinkedHashMap<Any?, Any?>()
                else -> HashSet<Any?>()
            }

        // One row of segments per interval; mode 3 flips between the two arc directions.
        private fun buildSegments(
            modes: IntArray,
            times: FloatArray,
            values: Array<FloatArray>,
        ): Array<Array<androidx.compose.animation.core.n_2?>?> {
            // One row per interval between consecutive times, so times needs at least one entry.
            // For example, 4 times give 3 rows, and modes and values must cover those indices.
            val count = times.size - 1
            val segments = arrayOfNulls<Array<androidx.compose.animation.core.n_2?>>(count)
            var lastArcMode = 1
            var arcMode = 1
            var index = 0
            while (index < count) {
                // Modes 1 and 2 fix the direction and remember it. Mode 3 alternates from the last
                // remembered direction, so modes 3,3,3 give 2,1,2. Modes 0, 4 and 5 leave the
                // remembered direction alone, and any other mode keeps the previous row's arcMode.
                when (modes[index]) {
                    0 -> arcMode = 3
                    1 -> {
                        lastArcMode = 1
                        arcMode = 1
                    }
                    2 -> {
                        lastArcMode = 2
                        arcMode = 2
                    }
                    3 -> {
                        lastArcMode = if (lastArcMode == 1) 2 else 1
                        arcMode = lastArcMode
                    }
                    4 -> arcMode = 4
                    5 -> arcMode = 5
                }
                val start = values[index]
                val next = index + 1
                val end = values[next]
                val startTime = times[index]
                val endTime = times[next]
                // Rounds up half the value count. For example, 4 values give 2 segments, each
                // taking one (x, y) pair from start and end.
                val pairCount = start.size % 2 + start.size / 2
                val row = arrayOfNulls<androidx.compose.animation.core.n_2>(pairCount)
                for (pair in 0 until pairCount) {
                    val offset = pair * 2
                    row[pair] =
                        androidx.compose.animation.core.n_2(
                            arcMode,
                            startTime,
                            endTime,
                            start[offset],
                            start[offset + 1],
                            end[offset],
                            end[offset + 1],
                        )
                }
                segments[index] = row
                index = next
            }
            return segments
        }

        /**
         * Without an m_2, CallbackHandler is built from the two floats alone.
         */
        private fun createAnimation(
            from: Float,
            to: m_2?,
            b: Float,
        ): q_2 =
            q_2(
                if (to != null) androidx.webkit.internal.j_2(from, b, to) else CallbackHandler(from, b),
            )
    }
}
