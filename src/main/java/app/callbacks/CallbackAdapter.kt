package app.callbacks

import android.os.Build
import androidx.compose.material.W_2
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import com.facebook.appevents.internal.FileDownloadTask.Callback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.solnedex.jalvirix.core.api.request.RequestBodies
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import kotlin.text.Charsets
import app.ui.base2.BaseActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.helpers.f_2
import config.ApiHeaderConfig
import push.TokenRegistrationCallback
import v3.k_2
import y1.g

// Adapter for several single-method callback interfaces. `target` is the wrapped
// object; `kind` selects the behaviour of onSuccess.
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : EventSource.Factory, OnSuccessListener<Any>, Callback, KeepOnScreenCondition, TouchExplorationStateChangeListener, OnCompleteListener<Any> {

    // EventSource.Factory#newEventSource
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        // target must be an OkHttpClient, or the cast throws.
        return EventSources.a(target as OkHttpClient, request, listener)
    }

    // OnSuccessListener#onSuccess
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val config = target as ApiHeaderConfig
                val token = result as String
                val apiKey = config.apiKey
                val sdkInt = Build.VERSION.SDK_INT
                val apiService = f_2.m()
                val callback = TokenRegistrationCallback()
                val appVersion = "12.5.17"
                // Registration runs asynchronously; the outcome only reaches
                // TokenRegistrationCallback.
                RequestBodies.enqueueWithCallback(apiService.registerToken(apiKey, token, appVersion, sdkInt), callback)
            }
            else -> {
                // Any kind other than 2 expects target to be a one-argument function; another type
                // throws ClassCastException.
                val fn = target as (Any?) -> Unit
                fn.invoke(result)
            }
        }
    }

    // FileDownloadTask.Callback#onComplete: reads the downloaded weights file and prepares each task's rule file
    override fun onComplete(file: File) {
        val tasks = target as ArrayList<z1.d_2>
        var weights: HashMap<String, z1.a_2>? = null
        // When this check returns true the file is not read at all and weights stay null.
        if (!J1.a_2.b(z1.h_2::class.java)) {
            try {
                val stream: InputStream = L1.b_2.h(file, FileInputStream(file))
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Fewer than 4 bytes cannot hold the length prefix; weights then stay null.
                if (available >= 4) {
                    // Header: little-endian JSON length, then a JSON object mapping each weight name to its shape
                    val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = lengthBuffer.getInt()
                    // Tensor data starts right after the 4-byte prefix and the JSON header, so a
                    // 120-byte header puts the first tensor at byte 124.
                    var offset = headerLength + 4
                    // If the declared header does not fit in the bytes read, weights stay null.
                    if (available >= offset) {
                        val header = JSONObject(String(bytes, 4, headerLength, Charsets.b))
                        val names: JSONArray = header.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (i in 0 until length) {
                            keys[i] = names.getString(i)
                        }
                        if (length > 1) {
                            // Tensors are read back to back in sorted-name order, so the keys must
                            // be sorted before offsets are walked or bytes would land in the wrong
                            // tensor.
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, z1.a_2>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) continue
                            val shapeArray = header.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            var count = 1
                            for (i in shape.indices) {
                                shape[i] = shapeArray.getInt(i)
                                count *= shape[i]
                            }
                            // Each element is a 4-byte float: shape [3, 4] gives count 12 and 48
                            // bytes.
                            val byteCount = count * 4
                            val end = offset + byteCount
                            // One tensor past the end marks the whole file incomplete, so a
                            // partial set of weights is never used.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = z1.a_2(shape)
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, count)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
                // unreadable file: no weights
            } catch (e: Throwable) {
                // Plain exceptions are ignored above; any other Throwable goes to J1.a_2.a and
                // weights stay null.
                J1.a_2.a(z1.h_2::class.java, e)
            }
        }

        // Renames the weights through the key mapping; a key mapped to null discards them all
        var renamed: HashMap<String, z1.a_2>? = null
        if (weights != null) {
            val mapped = HashMap<String, z1.a_2>()
            val keyMapping: Map<String, String?>? = if (!J1.a_2.b(z1.b_2::class.java)) {
                try {
                    z1.b_2.m
                } catch (e: Throwable) {
                    J1.a_2.a(z1.b_2::class.java, e)
                    null
                }
            } else {
                null
            }
            renamed = mapped
            for (entry in weights.entries) {
                var key = entry.key
                if (keyMapping!!.containsKey(entry.key)) {
                    val mappedKey = keyMapping[entry.key]
                    if (mappedKey == null) {
                        renamed = null
                        break
                    }
                    key = mappedKey
                }
                mapped[key] = entry.value
            }
        }

        val model: z1.b_2? = if (renamed != null) {
            try {
                z1.b_2(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (task in tasks) {
                val fileName = W_2.E(StringBuilder().append(task.a).append('_'), task.d, "_rule")
                val ruleUri = task.c
                val callback = F4.a_2(24, task, model)
                val ruleFile = File(z1.h_2.a(), fileName)
                // A rule file is downloaded only when the task has a URI and no local copy exists;
                // otherwise the callback gets the local file directly, whether or not it exists.
                if (ruleUri != null && !ruleFile.exists()) {
                    g(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.onComplete(ruleFile)
            }
        }
    }

    // KeepOnScreenCondition#shouldKeepOnScreen
    override fun shouldKeepOnScreen(): Boolean {
        // The splash stays while isReady is false; the value must be a non-null Boolean or the
        // cast throws.
        return !((target as BaseActivity).viewModel.isReady.value as Boolean)
    }

    // OnCompleteListener#onComplete
    override fun onComplete(task: Task<Any>) {
        val fn = target as Function0<Unit>
        fn.invoke()
    }

    // TouchExplorationStateChangeListener#onTouchExplorationStateChanged
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val ra = target as k_2
        val autoComplete = ra.h
        if (autoComplete != null && !androidx.compose.foundation.draganddrop.a_2.w(autoComplete)) {
            // With touch exploration on, the view is marked not important for accessibility (2);
            // otherwise important (1).
            ra.d.setImportantForAccessibility(if (enabled) 2 else 1)
        }
    }
}
