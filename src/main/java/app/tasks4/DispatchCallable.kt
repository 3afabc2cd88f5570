/*
 * A Callable whose kind code picks which job runs on the untyped payload, so payload must have the
 * type that kind's branch casts it to. Kind 0 runs a background task and posts a result in every
 * case, and kinds 1 to 5 wrap the payload or pass it to library calls. Every other kind, including
 * the 6 set by the View constructor, captures the view as a Base64 JPEG string.
 */
package app.tasks4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Binder
import android.util.Base64
import android.view.View

import androidx.core.os.OperationCanceledException
import androidx.webkit.internal.h_2

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.g
import com.google.android.gms.internal.ads.a4_2
import com.google.android.gms.internal.ads.b4_2
import com.google.android.gms.internal.ads.c4

import app.ads.AdServices
import app.ads.SignalRequest
import app.storage.UriHandler

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class DispatchCallable(val payload: Any?, val kind: Int) : Callable<Any?> {

    constructor(view: View) : this(WeakReference(view), 6)

    // Each kind runs a different job on the payload.
    override fun call(): Any? = when (kind) {
        0 -> run {
            val task = payload as BackgroundTask
            val cancelled = task.cancelled
            task.taskInvoked.set(true)
            try {
                // Priority 10 is the background level. An OperationCanceledException is swallowed
                // only when cancelled was already set; any other failure sets cancelled and
                // rethrows, and postResult(null) runs in every case.
                android.os.Process.setThreadPriority(10)
                try {
                    task.work.perform()
                } catch (e: OperationCanceledException) {
                    if (!cancelled.get()) {
                        throw e
                    }
                }
                Binder.flushPendingCommands()
            } catch (e: Throwable) {
                cancelled.set(true)
                throw e
            } finally {
                task.postResult(null)
            }
            null
        }
        1 -> run {
            val proxy = h_2()
            proxy.a = payload as JsReplyProxyBoundaryInterface
            proxy
        }
        2 -> run {
            val zze = (payload as AdOverlayInfoParcel).Z
            AdOverlayInfoParcel.b0.remove(zze) as g?
        }
        3 -> (payload as com.google.android.gms.ads.nonagon.signalgeneration.a_2).getViewSignals()
        4 -> run {
            val request = payload as SignalRequest
            val options = a4_2(request.params.key, false)
            val signal = b4_2.u(request.source, options)
            c4(signal)
        }
        5 -> run {
            val handler = AdServices.instance.uriHandler
            UriHandler.handle(payload as Uri)
        }
        else -> {
            val weakReference = payload as WeakReference<View>
            val view = weakReference.get()
            // A cleared reference or a zero-size view gives an empty string instead of a bitmap,
            // since createBitmap rejects zero sizes.
            if (view == null || view.width == 0 || view.height == 0) ""
            else {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Quality 10 out of 100 keeps the JPEG small, and Base64 flag 2 is NO_WRAP, so the
                // string has no line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                val encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                encodeToString
            }
        }
    }
}
