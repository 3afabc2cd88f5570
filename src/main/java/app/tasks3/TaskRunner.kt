/*
 * Runs one of four deferred jobs, picked by kind, after casting target, argument and extra to the
 * types that job expects. Kind 6 shows an event's message as a toast. For the roads-available
 * event it also decodes the response into the mobility state's list of available requests. Kind 7
 * calls a JavaScript function in a WebView, and kind 8 runs a task and logs any throwable through
 * Sentry. Every other kind re-registers location updates at high accuracy. If the objects passed
 * in don't match kind, the first cast throws ClassCastException.
 */
package app.tasks3

import android.os.Looper
import android.os.WorkSource

import com.google.android.gms.location.LocationRequest
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.shared.base.AppEvent
import com.solnedex.jalvirix.shared.events.AvailableRequest

import io.sentry.SentryLevel
import io.sentry.SentryOptions

import java.util.ArrayList
import java.util.Date

import kotlin.reflect.typeOf

import transport.location.TransportLocationService
import com.google.android.gms.location.LocationCallback as LocationUpdateCallback
import com.google.android.gms.location.zzan as PriorityCheck
import serialization.JsonProvider
import kotlinx.serialization.serializer
import app.toast.ToastHelper
import android.webkit.WebView as AppWebView

/**
 * Runs one of several deferred tasks, chosen by [kind], on the objects it was given.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (this.kind) {
            6 -> {
                val appEvent = this.target as AppEvent
                val viewModel = this.argument as MobilityViewModel
                val helper = this.extra as ToastHelper
                val msg = appEvent.message
                // The toast is shown whenever a message exists, whatever the event name is.
                if (msg != null) {
                    helper.showToast(msg.title)
                }
                if (appEvent.name == "notifications.roads_available") {
                    val state = viewModel.mobilityState
                    val json = JsonProvider.json
                    // A response is needed only for this event name. If it is null, this line
                    // throws NullPointerException.
                    val response = appEvent.response!!
                    // The serializer is looked up from the full List<AvailableRequest> type, so
                    // the JSON array is decoded element by element. JSON of the wrong shape makes
                    // decodeFromJsonElement throw.
                    val list = json.decodeFromJsonElement(
                        json.serializersModule.serializer(typeOf<List<AvailableRequest>>()),
                        response
                    ) as List<AvailableRequest>
                    state.availableRequests.value = list
                }
            }

            7 -> {
                val viewHolder = this.target as AppWebView
                val commandName = this.argument as String
                val args = this.extra as ArrayList<*>
                // Arguments are joined with commas and inserted as written, with no quoting.
                // String arguments must already carry their own JavaScript quotes: for example,
                // "show" with ["1", "'a'"] produces show(1,'a').
                val command = "$commandName(${args.joinToString(",")})"
                viewHolder.loadUrl("javascript:$command")
            }

            8 -> {
                val task = this.target as Runnable
                val options = this.argument as SentryOptions
                val taskName = this.extra as String
                // Catching Throwable keeps a failing task from escaping run. The failure is only
                // logged, together with the task name.
                try {
                    task.run()
                } catch (e: Throwable) {
                    options.logger.log(SentryLevel.ERROR, "Failed to execute task $taskName", e)
                }
            }

            else -> {
                // Re-requests location updates at high accuracy, at most once every five seconds.
                val l = this.target as TransportLocationService
                val locCb = this.argument as LocationUpdateCallback
                val request = this.extra as LocationRequest
                val nowMs = Date().time
                // The comparison is strict. With lastUpdateTime 10,000, a call at 15,000 does
                // nothing and a call at 15,001 proceeds. The time is stored before anything is
                // re-registered, so later calls inside the window return early even if this one
                // throws.
                if ((l.lastUpdateTime + 5_000L) < nowMs) {
                    l.lastUpdateTime = nowMs
                    // The callback is removed before the new request is made, so it does not stay
                    // registered under both requests.
                    l.fusedLocationProviderClient.removeLocationUpdates(locCb)

                    // The old request's settings are copied so that the rebuilt request keeps
                    // them, apart from priority and the two adjusted values below.
                    val interval = request.intervalMillis
                    val fastestInterval = request.minUpdateIntervalMillis
                    val maxWait = request.maxUpdateDelayMillis
                    val duration = request.durationMillis
                    val maxUpdates = request.maxUpdates
                    val minDistance = request.minUpdateDistanceMeters
                    val waitForAccurateLocation = request.isWaitForAccurateLocation
                    val maxUpdateAge = request.maxUpdateAgeMillis
                    val granularity = request.granularity
                    val throttling = request.zza()
                    val bypass = request.zzb()
                    val workSource = request.zzc()
                    PriorityCheck.zza(100)

                    // A minimum interval of -1 becomes the interval; otherwise it is capped at the
                    // interval. With interval 10,000, a minimum of 2,000 stays 2,000 and a minimum
                    // of 20,000 becomes 10,000. The maximum delay is raised to at least the
                    // interval, and a max update age of -1 becomes the interval.
                    val updatedRequest = LocationRequest.Builder(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        interval
                    ).setMinUpdateIntervalMillis(if (fastestInterval == -1L) interval else minOf(fastestInterval, interval))
                        .setMaxUpdateDelayMillis(maxOf(maxWait, interval))
                        .setDurationMillis(duration)
                        .setMaxUpdates(maxUpdates)
                        .setMinUpdateDistanceMeters(minDistance)
                        .setWaitForAccurateLocation(waitForAccurateLocation)
                        .setMaxUpdateAgeMillis(if (maxUpdateAge == -1L) interval else maxUpdateAge)
                        .setGranularity(granularity)
                        .zza(throttling)
                        .zzb(bypass)
                        .zzc(WorkSource(workSource))
                        .build()

                    // Updates for the new request are delivered on the main thread's looper.
                    l.fusedLocationProviderClient.requestLocationUpdates(
                        updatedRequest,
                        locCb,
                        Looper.getMainLooper()
                    )
                }
            }
        }
    }
}
