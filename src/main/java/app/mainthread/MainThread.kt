/*
 * Supplies a Looper extension that builds a Handler whose messages are asynchronous, choosing the
 * route by API level and falling back to an ordinary handler when neither route exists. The
 * initializer runs it on the main looper and wraps the result as a coroutine dispatcher inside
 * runCatching, so a reflection failure there yields null instead of an exception.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThread {
    val ZERO = 0

    init {
        runCatching { Looper.getMainLooper().createHandler().asCoroutineDispatcher() }.getOrNull()
    }

    @Volatile
    private var choreographer : Choreographer? = null

    // Builds an asynchronous handler: Handler.createAsync on API 28+, otherwise the hidden async constructor when present.
    fun Looper.createHandler(): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this)
            return handler as Handler
        }
        val declaredConstructor: Constructor<Handler>
        try {
            declaredConstructor = Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            // Without that constructor, the returned handler is a plain synchronous one.
            return Handler(this)
        }
        return declaredConstructor.newInstance(this, null, true)
    }
}
