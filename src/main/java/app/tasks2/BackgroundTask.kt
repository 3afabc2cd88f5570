package app.tasks2

import android.os.Trace
import android.util.Log
import android.view.View

import androidx.compose.runtime.snapshots.b_2
import androidx.compose.runtime.snapshots.h_2
import androidx.compose.runtime.snapshots.n_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import c0.e_2

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.shared.actions.TransportActivity
import com.solnedex.jalvirix.shared.models.Notification

import app.toast.ToastHelper

import formatting.IdTextFormatter

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf

import org.json.JSONObject

import serialization.JsonFormat

/**
 * Runs one of several background jobs; [kind] selects the job and how
 * [first] to [fifth] are read.
 */
class BackgroundTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0, 1 and 2 select a job. Any other value runs the view-hierarchy capture.
        when (kind) {
            0 -> mapRequest(
                first as URL,
                second as Ref.ObjectRef<String?>,
                third as String,
                fourth as ReentrantLock,
                fifth as Condition
            )
            1 -> textPreparation(
                first as P_2,
                second as LayoutDirection,
                third as String,
                fourth as Density,
                fifth as FontFamily.Resolver
            )
            2 -> pushMessagesReceived(
                first as Notification,
                second as ToastHelper,
                third as NotificationViewModel,
                fourth as AuthState,
                fifth as MobilityViewModel
            )
            else -> setSentryExceptionViewHierarchy(
                second as View,
                third as List<*>,
                fifth as ILogger,
                first as AtomicReference<ViewHierarchy>,
                fourth as CountDownLatch
            )
        }
    }

    /**
     * If an error occurs, it is logged, the reference keeps its earlier value and the latch is not
     * counted down.
     */
    fun setSentryExceptionViewHierarchy(
        rootView: View,
        allViews: List<*>,
        logger: ILogger,
        sentryView: AtomicReference<ViewHierarchy>,
        latch: CountDownLatch
    ) {
        try {
            // The capacity is 1 because only the root view's window is added.
            val windows: MutableList<ViewHierarchyNode> = ArrayList(1)
            val viewHierarchy = ViewHierarchy("android_view_system", windows)
            val window = ViewHierarchyEventProcessor.b(rootView)
            windows.add(window)
            ViewHierarchyEventProcessor.a(rootView, window, allViews)
            // The result is stored before countDown, so a thread that gets past the latch sees the
            // finished hierarchy.
            sentryView.set(viewHierarchy)
            latch.countDown()
        } catch (throwable: Throwable) {
            logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", throwable)
        }
    }

    fun textPreparation(
        style: P_2,
        layoutDirection: LayoutDirection,
        text: String,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver
    ) {
        val sectionName = "BackgroundTextMeasurement"
        // The trace section is always ended by the outer finally, even when snapshot creation
        // throws.
        Trace.beginSection(sectionName)
        try {
            // The current snapshot must be mutable. If it is read-only, this step throws with the
            // message shown.
            val snapshot = (n_2.k() as? b_2)?.D(null, null)
                ?: error("Cannot create a mutable snapshot of an read-only snapshot")
            try {
                val previous = snapshot.j()
                try {
                    e_2(
                        text,
                        E_2.h(style, layoutDirection),
                        emptyList(),
                        emptyList(),
                        fontFamilyResolver,
                        density
                    ).b()
                } finally {
                    // The previous snapshot is restored even when text measurement throws.
                    h_2.q(previous)
                }
                snapshot.w().b()
            } finally {
                // This runs on every path, including when measurement or the step above throws.
                snapshot.c()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Reads the entry [kid] of the JSON at [url] into [publicKey], then signals [condition].
     */
    fun mapRequest(
        url: URL,
        publicKey: Ref.ObjectRef<String?>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition,
    ) {
        val con = url.openConnection() as HttpURLConnection
        try {
            val reader = con.inputStream.bufferedReader().readText()
            con.inputStream.close()
            // optString returns an empty string when kid is missing. On an exception, the element
            // keeps whatever value it held before.
            publicKey.element = JSONObject(reader).optString(kid)
        } catch (ex: Exception) {
            // The log tag is PublicKeyProvider's class name, not this class's name.
            Log.d(
                PublicKeyProvider::class.java.name,
                ex.message ?: "Error getting public key"
            )
        } finally {
            con.disconnect()
            // signal is called while holding the lock, as Condition requires. It wakes at most one
            // waiting thread. Because this runs in finally, the waiter is released on success and
            // on failure.
            lock.withLock {
                condition.signal()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun pushMessagesReceived(
        notification: Notification,
        toastHelper: ToastHelper,
        notificationViewModel: NotificationViewModel,
        authState: AuthState,
        mobilityViewModel: MobilityViewModel,
    ) {
        // Only PERSISTENT notifications show a toast and are added to the stored list. The action
        // checks below run for every type.
        if (notification.type == "PERSISTENT") {
            ToastHelper.showToast(toastHelper, notification.title)
            val notifications = IdTextFormatter.listOf(notification) as Collection<Notification>
            val notificationState = notificationViewModel.notificationRepository.notifications
            // New notifications go before the ones already shown.
            notificationState.value = notifications + notificationState.value
        }

        if (notification.action == "alarms.off") {
            // Only the alarms change; every other user field is copied unchanged.
            authState.updateUser(
                authState.userState.value.copy(
                    alarms = listOf()
                )
            )
        }

        if (notification.action == "transports.activity") {
            val json = JsonFormat.json
            // For this action, a null response throws NullPointerException before any state
            // changes.
            val response = notification.response!!
            val transportActivity = json.f(
                PublicKeyProvider.serializerFor(json.b, typeOf<TransportActivity>()),
                response
            ) as TransportActivity
            // The three values are written one after another, not as a single update.
            mobilityViewModel.mobilityState.transportReports.value = transportActivity.transportReports
            mobilityViewModel.mobilityState.transportRequests.value = transportActivity.transportRequests
            mobilityViewModel.mobilityState.roadPassengerInfo.value = transportActivity.roadPassengerInfo
        }
    }
}
