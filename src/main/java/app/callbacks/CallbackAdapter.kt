/*
 * Adapts one wrapped `target` to four single-method callback interfaces, and each override casts
 * `target` to the type its interface needs. The SSE factory method builds an OkHttp event-source
 * factory from the client, and the splash condition reads the activity's session readiness. For
 * task results, `kind` 2 registers a push token through the API, any other kind passes the result
 * to a one-argument function, and completion runs a no-argument function. A `target` whose type
 * does not match the method that is called fails with a cast exception.
 */
package app.callbacks

import android.os.Build
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.solnedex.jalvirix.core.api.request.RequestBodies
import app.ui.base2.BaseActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.slf4j.helpers.f_2
import config.ApiHeaderConfig
import push.TokenRegistrationCallback

// Adapter for several single-method callback interfaces. `target` is the wrapped
// object; `kind` selects the behaviour of onSuccess. (The Facebook SDK's model-file callback and
// material's touch-exploration listener that the shrinker had merged in stay in those libraries.)
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : EventSource.Factory, OnSuccessListener<Any>, KeepOnScreenCondition, OnCompleteListener<Any> {

    // EventSource.Factory#newEventSource
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        // A new factory is built on each call from the OkHttpClient held in target.
        return EventSources.createFactory(target as OkHttpClient).newEventSource(request, listener)
    }

    // OnSuccessListener#onSuccess
    override fun onSuccess(result: Any?) {
        // Only kind 2 has its own branch; every other kind forwards the result unchanged.
        when (kind) {
            2 -> {
                val config = target as ApiHeaderConfig
                val token = result as String
                val apiKey = config.apiKey
                val sdkInt = Build.VERSION.SDK_INT
                val apiService = f_2.m()
                val callback = TokenRegistrationCallback()
                val appVersion = "12.5.17"
                // The token from the success result is sent with the configured key, the fixed
                // version string above and the device SDK level, and the call is enqueued with a
                // fresh TokenRegistrationCallback.
                RequestBodies.enqueueWithCallback(apiService.registerToken(apiKey, token, appVersion, sdkInt), callback)
            }
            else -> {
                val fn = target as (Any?) -> Unit
                fn.invoke(result)
            }
        }
    }

    // KeepOnScreenCondition#shouldKeepOnScreen
    override fun shouldKeepOnScreen(): Boolean {
        // The splash stays while the session's isReady value is false and may close once it turns
        // true.
        return !(target as BaseActivity).authSession.isReady.value
    }

    // OnCompleteListener#onComplete
    override fun onComplete(task: Task<Any>) {
        // The task's result and success status are ignored, so target runs on every completion,
        // failed or cancelled too.
        val fn = target as Function0<Unit>
        fn.invoke()
    }
}
