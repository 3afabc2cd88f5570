package app.tasks3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.WorkSource

import androidx.emoji2.text.EmojiCompat

import background.BackgroundTask
import callback.TaskCallback

import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.location.LocationRequest
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.shared.base.AppEvent
import com.solnedex.jalvirix.shared.events.AvailableRequest

import io.sentry.SentryLevel
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.g1_2
import io.sentry.p1_2
import io.sentry.q1
import io.sentry.v0
import io.sentry.w0_2

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor

import kotlin.reflect.typeOf

import loading.LoadListener
import transport.location.TransportLocationService
import locationupdates.LocationUpdateCallback
import locationupdates.PriorityCheck
import places.PlaceInfo
import scheduling.EventScheduler
import serialization.JsonProvider
import serializers.SerializerLookup
import firebase.messaging.bridge.CallbackAdapter
import tasks.TaskExecutor
import app.toast.ToastHelper
import billing.connection.StyledBoxContent
import web.AppWebView

/**
 * Runs one of several deferred tasks, chosen by [kind], on the objects it was given.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Builds a kind-3 runner: the scheduler becomes the target, the context the argument and the
     * event the extra.
     */
    constructor(
        scheduler: EventScheduler,
        context: com.google.android.datatransport.runtime.k_2,
        callback: androidx.compose.ui.text.input.I_2,
        event: com.google.android.datatransport.runtime.i_2
    ) : this(scheduler, 3, context, event)

    /**
     * Each branch casts target, argument and extra to fixed types, so a runner built with a kind
     * that does not match its objects throws ClassCastException here.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val handler = this.target as WebLoginHandler
                val r = this.argument as LoginRequest
                val bundle = this.extra as Bundle
                try {
                    handler.processBundle(r, bundle)
                    handler.finishLogin(r, bundle, null)
                } catch (e: FacebookException) {
                    handler.finishLogin(r, null, e)
                }
            }

            1 -> {
                val f = this.target as NativeLoginHandler
                val r = this.argument as LoginRequest
                val b = this.extra as Bundle
                try {
                    f.processExtras(r, b)
                    f.handleSuccess(r, b)
                } catch (e: FacebookServiceException) {
                    val rj =
                        e.requestError
                    f.handleError(r, rj.f, rj.a(), rj.c.toString())
                } catch (e: FacebookException) {
                    f.handleError(r, null, e.message, null)
                }
            }

            2 ->
                (this.target as BiConsumer<String, PlaceInfo>).accept(
                    this.argument as String,
                    this.extra as PlaceInfo
                )

            3 -> {
                val scheduler = this.target as EventScheduler
                val request = this.argument as com.google.android.datatransport.runtime.k_2
                val backendName = request.a
                val event = this.extra as com.google.android.datatransport.runtime.i_2
                val logger = EventScheduler.LOGGER
                try {
                    val registry = scheduler.backendRegistry
                    val backend: TransportBackend? = registry.get(backendName)
                    if (backend == null) {
                        val msg = "Transport backend '$backendName' is not registered"
                        logger.warning(msg)
                        IllegalArgumentException(msg)
                    } else {
                        val newEvent = backend.a(event)
                        scheduler.guard.runGuarded(CallbackAdapter(scheduler, request, newEvent))
                    }
                } catch (e: Exception) {
                    // Failures are only logged, so nothing propagates to the thread running this
                    // task.
                    logger.warning("Error scheduling event " + e.message)
                }
            }

            4 -> {
                val loader = this.target as androidx.emoji2.text.s_2
                val listener = this.argument as LoadListener
                val executor = this.extra as ThreadPoolExecutor
                try {
                    val config = StyledBoxContent.createEmojiConfig(loader.a as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val repoLoader =
                        (config.b as EmojiCompat.MetadataRepoLoader) as androidx.emoji2.text.x_2
                    val lock = repoLoader.d
                    // The executor is written while holding repoLoader.d, the same lock other
                    // users of that field take.
                    synchronized(lock) {
                        repoLoader.f = executor
                    }
                    val callback = androidx.emoji2.text.n_2(listener, executor)
                    (config.b as EmojiCompat.MetadataRepoLoader).a(callback)
                } catch (e: Throwable) {
                    listener.onFailed(e)
                    executor.shutdown()
                }
            }

            5 -> {
                val handler = this.target as com.google.firebase.messaging.g
                val intent = this.argument as Intent
                val tcs = this.extra as com.google.android.gms.tasks.d_2
                try {
                    handler.b(intent)
                } finally {
                    tcs.b(null)
                }
            }

            6 -> {
                val appEvent = this.target as AppEvent
                val viewModel = this.argument as MobilityViewModel
                val helper = this.extra as ToastHelper
                val msg = appEvent.message
                if (msg != null) {
                    // The toast is shown for any event that has a message, whatever its name.
                    ToastHelper.showToast(helper, msg.title)
                }
                // Only this event name carries a list payload. A null response throws
                // NullPointerException at the !! below.
                if (appEvent.name == "notifications.roads_available") {
                    val state = viewModel.mobilityState
                    val json = JsonProvider.json
                    val response = appEvent.response!!
                    val list = json.decode(
                        SerializerLookup.serializer(json.module, typeOf<List<AvailableRequest>>()),
                        response
                    ) as List<AvailableRequest>
                    state.availableRequests.value = list
                }
            }

            7 -> {
                val viewHolder = this.target as AppWebView
                val commandName = this.argument as String
                val args = this.extra as ArrayList<*>
                // Elements are joined by their toString. For example, "f" with [1, 'x'] loads
                // javascript:f(1,'x').
                val command = "$commandName(${args.joinToString(",")})"
                viewHolder.loadUrl("javascript:$command")
            }

            8 -> {
                val task = this.target as Runnable
                val options = this.argument as g1_2
                val taskName = this.extra as String
                try {
                    task.run()
                } catch (e: Throwable) {
                    // Any Throwable is logged at ERROR with the task name and not rethrown.
                    options.logger.i(SentryLevel.ERROR, "Failed to execute task $taskName", e)
                }
            }

            9 -> PersistableLinkedList.a(
                this.target as PersistableLinkedList,
                this.argument as v0,
                this.extra as io.sentry.android.replay.e_2
            )

            10 -> {
                val observer = this.target as io.sentry.cache.d_2
                val t = this.argument as p1_2?
                val tx = this.extra as w0_2
                // With no trace given, one is built from tx.T's ids with "default" and origin
                // "auto". Both branches store it under the same ".scope-cache" and "trace.json"
                // names.
                if (t == null) {
                    val trace = tx.T
                    val transaction = p1_2(
                        trace.c as io.sentry.protocol.s_2,
                        trace.d as q1,
                        "default",
                        null
                    )
                    transaction.x = "auto"
                    io.sentry.cache.a_2.d(
                        observer.a,
                        transaction,
                        ".scope-cache",
                        "trace.json"
                    )
                } else {
                    io.sentry.cache.a_2.d(observer.a, t, ".scope-cache", "trace.json")
                }
            }

            11 -> {
                val session = this.target as TaskExecutor
                val taskCallable = this.argument as BackgroundTask
                val cb = this.extra as TaskCallback
                try {
                    val res = taskCallable.call()
                    (session.handler as Handler).post(io.sentry.android.replay.util.b_2(6, cb, res))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            else -> {
                // Re-requests location updates at high accuracy, at most once every five seconds.
                val l = this.target as TransportLocationService
                val locCb = this.argument as LocationUpdateCallback
                val request = this.extra as LocationRequest
                val nowMs = Date().time
                // The check is strict. With lastUpdateTime 10_000, a run at 15_000 is skipped and
                // one at 15_001 proceeds. The time is stored before re-requesting.
                if ((l.lastUpdateTime + 5_000L) < nowMs) {
                    l.lastUpdateTime = nowMs
                    l.fusedLocationProviderClient.g(locCb)

                    val interval = request.c
                    val fastestInterval = request.d
                    val maxWait = request.f
                    val duration = request.g_2
                    val maxUpdates = request.p
                    val minDistance = request.v
                    val waitForAccurateLocation = request.w
                    val maxUpdateAge = request.x
                    val granularity = request.y
                    val throttling = request.z
                    val moduleId = request.H
                    val bypass = request.L
                    val workSource = request.M
                    val impersonation = request.Q
                    // 100 is the value of PRIORITY_HIGH_ACCURACY, the priority passed below.
                    PriorityCheck.validate(100)

                    // Copies the old request but forces high accuracy. For the fastest interval,
                    // -1 means "use interval", and other values are capped at it: interval 10_000
                    // with fastest 20_000 gives 10_000. Max wait is raised to at least the
                    // interval. A max update age of -1 also becomes the interval.
                    val updatedRequest = LocationRequest(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        interval,
                        if (fastestInterval == -1L) interval else minOf(fastestInterval, interval),
                        maxOf(maxWait, interval),
                        Long.MAX_VALUE,
                        duration,
                        maxUpdates,
                        minDistance,
                        waitForAccurateLocation,
                        if (maxUpdateAge == -1L) interval else maxUpdateAge,
                        granularity,
                        throttling,
                        moduleId,
                        bypass,
                        WorkSource(workSource),
                        impersonation
                    )

                    // The callback is registered with the main looper, not the looper of the
                    // thread running this task.
                    l.fusedLocationProviderClient.h(
                        updatedRequest,
                        locCb,
                        Looper.getMainLooper()
                    )
                }
            }
        }
    }
}
