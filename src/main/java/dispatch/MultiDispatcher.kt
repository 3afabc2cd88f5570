/*
 * Bundles many unrelated Android, Compose, Firebase and SDK callback interfaces into one class,
 * and its integer kind picks which behaviour runs inside each overridden method. A caller builds
 * one instance per kind and hands it to the library that expects that callback. Only the methods
 * whose when covers the instance's kind do anything specific, and every other kind falls through
 * to an else branch. In g, kinds 6 and 7 and the default branch change process-wide state: the
 * default uncaught-exception handler, the CrashShield and InstrumentConfig flags, and a shared
 * scheduler. The insets, easing, pause and task-continuation callbacks ignore kind entirely.
 */
package dispatch

import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.n_2
import androidx.compose.foundation.text.selection.o_2
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.foundation.text.selection.s_2
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.compose.ui.platform.r0_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.customview.poolingcontainer.PoolingContainerListener
import com.facebook.B
import com.facebook.C
import com.facebook.D_2
import com.facebook.L_2
import com.facebook.u_2
import com.facebook.y_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.J_2
import com.facebook.internal.i_2
import com.facebook.internal.v_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import io.sentry.android.core.S_2
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.tint.ColorTint
import app.actionmode.ContextMenuCallback
import app.delegate.AggregatedDelegate
import app.anr.AnrReportUploader
import app.anr.AnrWatchdog
import app.anr.ReportComparator
import app.crash.CrashHandler
import app.reporting.CrashReporting
import app.crash.CrashShield
import app.delegate.Delegated
import app.delegate.TaggedDelegate
import app.instrument.InstrumentCallback
import app.instrument.InstrumentConfig
import app.instrument.InstrumentStorage
import app.instrument.ReportFileFilter
import app.math.Mapping
import app.report.ErrorReport
import app.task.TaskResult

// `kind` selects which of the callbacks below this instance actually performs.
class MultiDispatcher(@JvmField val kind: Int) :
    LibraryVersionComponent.VersionExtractor<Context>,
    OnApplyWindowInsetsListener,
    ComponentFactory<Any>,
    FeatureManager.Callback,
    SuccessContinuation<Any?, Void?>,
    Easing,
    SelectionAdjustment,
    DoubleFunction,
    ShouldPauseCallback,
    FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter,
    PoolingContainerListener {

    /**
     * Always builds kind 28, which no when below lists, so every dispatching method takes its else
     * branch for such an instance.
     */
    constructor(source: r0_2) : this(28)

    /**
     * Reached only from g with kind 6; a false argument does nothing at all. With true, it
     * installs the crash handler first, then uploads stored instrument reports and sets
     * CrashShield.enabled, but only when the CrashShield feature is on.
     */
    private fun enableCrashShield(arg: Boolean) {
        if (arg) {
            // Holding the shared lock means two threads enabling at once still install at most one
            // CrashHandler; any later call only logs "Already enabled!".
            synchronized(CrashHandler.lock) {
                val sdk = u_2.a
                if (L_2.b()) {
                    CrashReporting.enable()
                }
                if (CrashHandler.instance != null) {
                    S_2.k("I1.a", "Already enabled!")
                } else {
                    // The current default handler is read and passed to the new CrashHandler
                    // before it is replaced, so whatever handler was installed earlier is handed
                    // on rather than dropped.
                    val handler1 = Thread.getDefaultUncaughtExceptionHandler()
                    val handler2 = CrashHandler(handler1)
                    CrashHandler.instance = handler2
                    Thread.setDefaultUncaughtExceptionHandler(handler2)
                }
            }

            val enabled = v_2.b(FeatureManager.Feature.CrashShield)
            if (enabled) {
                InstrumentConfig.enabled = true

                if (L_2.b() && !J_2.A()) {
                    val dir = InstrumentStorage.reportDir()
                    // A null report directory or a failed listFiles both become an empty array, so
                    // the loop simply runs zero times.
                    val files = dir?.listFiles(ReportFileFilter(2)) ?: emptyArray<java.io.File>()
                    val requests = mutableListOf<y_2>()

                    for (file in files) {
                        val content = LabelComposable.loadInstrument(file)
                        // Files whose loaded content is not valid are left out and produce no
                        // request.
                        if (content.isValid()) {
                            val params = JSONObject()
                            try {
                                // If building the JSON throws, the catch leaves this file out and
                                // the loop goes on with the rest.
                                params.put("crash_shield", content.toString())
                                val req = B.i
                                val appId = u_2.b()
                                // The endpoint is the app id followed by "/instruments", so an id
                                // of 123 gives "123/instruments".
                                val endpoint = String.format("%s/instruments", appId)
                                val cb = InstrumentCallback(content, 0)
                                requests.add(
                                    y_2.q(
                                        null,
                                        endpoint,
                                        params,
                                        cb
                                    )
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }

                    // No batch is built or executed when no file produced a request.
                    if (requests.isNotEmpty()) {
                        val wrapped = D_2(requests)
                        val r = B.i
                        i_2.j(wrapped)
                        // The whole batch of requests runs as one unit through C on the executor
                        // from u_2.c(), after i_2.j has received it.
                        C(wrapped).executeOnExecutor(u_2.c(), *emptyArray())
                    }
                }

                CrashShield.enabled = true
            }

            v_2.b(FeatureManager.Feature.ThreadCheck)
        }
    }

    // VersionExtractor
    override fun d(context: Context): String {
        return when (kind) {
            0 -> {
                val info = context.applicationInfo
                if (info != null) info.targetSdkVersion.toString() else ""
            }
            1 -> {
                val info = context.applicationInfo
                // minSdkVersion exists on ApplicationInfo only from API 24, so older devices get
                // "".
                if (info != null && Build.VERSION.SDK_INT >= 24) {
                    info.minSdkVersion.toString()
                } else {
                    ""
                }
            }
            2 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val pm = context.packageManager
                // Checks run in order and the first match wins, so a device reporting both the
                // television and watch features gives "tv". Automotive is checked only on API 23+
                // and embedded only on API 26+.
                when {
                    pm.hasSystemFeature("android.hardware.type.television") -> "tv"
                    pm.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    sdkInt >= 23 && pm.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    sdkInt >= 26 && pm.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> {
                val pm = context.packageManager
                val installer = pm.getInstallerPackageName(context.packageName)
                if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
            }
        }
    }

    // OnApplyWindowInsetsListener
    override fun l(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.a.g(7)
        view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
        return insets
    }

    // ComponentFactory
    override fun f(container: ContextMenuCallback): Any {
        when (kind) {
            5 -> return AbtRegistrar.a(container)
            11 -> {
                val set = container.getDependencySet(Delegated::class.java)
                // Double-checked locking creates TaggedDelegate(0) once and shares it across every
                // kind-11 call. The second null check inside the lock stops two racing threads
                // from each creating one.
                val instance = TaggedDelegate.sharedInstance ?: synchronized(TaggedDelegate::class.java) {
                    TaggedDelegate.sharedInstance ?: TaggedDelegate(0).also {
                        TaggedDelegate.sharedInstance = it
                    }
                }
                return AggregatedDelegate(set, instance)
            }
            10 -> return TransportRegistrar.a(container)
            9 -> return DatabaseRegistrar.a(container)
            else -> return RemoteConfigRegistrar.a(container)
        }
    }

    // FeatureManager.Callback
    override fun g(enabled: Boolean) {
        when (kind) {
            7 -> {
                if (enabled) {
                    val sdk = u_2.a
                    val sdkEnabled = L_2.b()
                    if (sdkEnabled && !J_2.A()) {
                        val dir = InstrumentStorage.reportDir()
                        // Either a null directory or a null result from listFiles gives an empty
                        // array.
                        val files: Array<File> =
                            if (dir == null) emptyArray<java.io.File>() else dir.listFiles(ReportFileFilter(3))
                                ?: emptyArray<java.io.File>()
                        val reports = mutableListOf<ErrorReport>()

                        for (file in files) {
                            val report = ErrorReport()
                            report.filename = file.name
                            val json = InstrumentStorage.readFile(file.name)
                            if (json != null) {
                                // A missing timestamp becomes 0L, but a missing error_message
                                // falls back to null, so such a report fails the check below and
                                // is dropped.
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // A report is kept only when both fields are non-null after the read.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }

                        reports.sortWith(ReportComparator(2))

                        val array = JSONArray()
                        // Caps the upload at 1000 entries taken from the front of the sorted list,
                        // so 3 reports send 3 and 1500 send the first 1000.
                        val limit = if (reports.isEmpty()) 0 else if (reports.size < 1000) reports.size else 1000
                        for (i in 0..<limit) {
                            array.put(reports[i])
                        }
                        // The call is made even when no reports qualified, and then it sends an
                        // empty array.
                        InstrumentStorage.sendReports("error_reports", array, InstrumentCallback(reports, 1))
                    }
                }
            }
            6 -> enableCrashShield(enabled)
            else -> {
                if (enabled) {
                    val sent = AnrReportUploader.sendingInProgress
                    val key = AnrReportUploader::class.java
                    // Locks on the uploader's class object, so concurrent enables are serialized
                    // and the shield check and the flag flip happen together.
                    synchronized(key) {
                        // Once CrashShield has recorded a crash for the uploader class, this path
                        // is skipped entirely.
                        if (!CrashShield.isShielded(key)) {
                            try {
                                // Only the first enable uploads pending reports and starts the watchdog.
                                if (!AnrReportUploader.sendingInProgress.getAndSet(true)) {
                                    if (L_2.b()) {
                                        AnrReportUploader.uploadAnrReports()
                                    }
                                    if (!CrashShield.isShielded(AnrWatchdog::class.java)) {
                                        try {
                                            // The watchdog task starts at once and then repeats
                                            // every 500 ms on the shared scheduler.
                                            AnrWatchdog.scheduler.scheduleAtFixedRate(
                                                AnrWatchdog.watchdogTask, 0, 500,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            // A scheduling failure is recorded against
                                            // AnrWatchdog, separately from failures of the
                                            // uploader, which the outer catch records against its
                                            // own class.
                                            CrashShield.recordCrash(AnrWatchdog::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.recordCrash(key, e)
                            }
                        }
                    }
                }
            }
        }
    }

    // Easing
    override fun c(fraction: Float): Float {
        return fraction
    }

    // SelectionAdjustment
    override fun a(m: M_2): o_2 {
        when (kind) {
            15 -> {
                val f = m.f as Mapping
                val int1 = f.anchorAt(f.startOffset)
                val int2 = f.anchorAt(f.endOffset)
                // The flag is true only when m.c() reports CROSSED.
                val isRtl = m.c() == CrossStatus.CROSSED
                return o_2(int1, int2, isRtl)
            }
            16 -> {
                val f = m.f as Mapping
                val int1 = f.anchorAt(f.startOffset)
                val int2 = f.anchorAt(f.endOffset)
                val isRtl = m.c() == CrossStatus.CROSSED
                return s_2.k(o_2(int1, int2, isRtl), m)
            }
            17 -> {
                return s_2.f(m, p_2.c)
            }
            18 -> {
                return s_2.f(m, p_2.b)
            }
            else -> {
                val mv = m.f as Mapping
                val sm = m.d as o_2?
                if (sm == null) {
                    return s_2.f(m, p_2.c)
                }
                val endHandle = sm.b
                val startHandle = sm.a
                val rawStart: n_2
                val rawEnd: n_2
                val updated: n_2
                val previous: n_2
                // m.c chooses which handle is being dragged: true recomputes the start handle and
                // false the end handle, and the other handle is kept as it was.
                if (m.c) {
                    updated = s_2.g(m, mv, startHandle)
                    previous = startHandle
                    rawStart = updated
                    rawEnd = endHandle
                } else {
                    updated = s_2.g(m, mv, endHandle)
                    previous = endHandle
                    rawStart = startHandle
                    rawEnd = updated
                }
                // If the dragged handle did not change, the previous selection object is returned
                // as it is and s_2.k is not called.
                if (updated == previous) {
                    return sm
                }
                // The new selection is reversed when m.c() is CROSSED, or when it is COLLAPSED and
                // the start handle's b value exceeds the end handle's.
                val reverse = m.c() == CrossStatus.CROSSED || (m.c() == CrossStatus.COLLAPSED && rawStart.b > rawEnd.b)
                val adjusted = o_2(rawStart, rawEnd, reverse)
                return s_2.k(adjusted, m)
            }
        }
    }

    /**
     * Always returns false, whatever the kind.
     */
    override fun b(): Boolean {
        return false
    }

    // DoubleFunction
    override fun e(value: Double): Double {
        when (kind) {
            20 -> {
                val abs = if (value < 0.0) -value else value
                // Above the threshold this computes (abs^(1/2.4) − 0.0521…) / 0.9478…, so 1.0 maps
                // to 1.0. Below it the input is scaled linearly, and −1.0 maps to −1.0.
                val res = Math.copySign(
                    if (abs >= 0.0031308049535603718)
                        (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else abs / 0.07739938080495357,
                    value
                )
                return res
            }
            21 -> {
                val abs = if (value < 0.0) -value else value
                // This inverts kind 20: 0.9478…·abs + 0.0521… is raised to the power 2.4, so 1.0
                // gives 1.0. Below 0.04045 it scales by 0.0774…, so 0.02 gives about 0.00155, and
                // 0.04045 gives about 0.003131, which is kind 20's threshold.
                val res = Math.copySign(
                    if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                    else abs * 0.07739938080495357,
                    value
                )
                return res
            }
            22 -> {
                val m = d_2.a
                return d_2.b(d_2.c, value)
            }
            23 -> {
                val m = d_2.a
                return d_2.a(d_2.c, value)
            }
            24 -> {
                val m = d_2.a
                return d_2.d(d_2.d, value)
            }
            25 -> {
                val m = d_2.a
                return d_2.c(d_2.d, value)
            }
            else -> return value
        }
    }

    // SuccessContinuation
    override fun then(result: Any?): Task<Void?> {
        // For every kind, the result is cast to a nullable TaskResult, and the method returns the
        // task from ColorTint.completedTask(null).
        val `object` = result as TaskResult?
        val task: Task<Void?> = ColorTint.completedTask(null as Void?)
        return task
    }
}
