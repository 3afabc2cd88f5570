package app.delegate

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.solnedex.jalvirix.core.models.Stage
import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.core.models.api.ApiError
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.slf4j.helpers.f_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The app's tagged roles; the merged library copies stay in those libraries. */
class TaggedDelegate(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int,
) : Callback<Any?>,
    GoogleMap.SnapshotReadyCallback {
    /**
     * The flag is ignored; delegate starts out null.
     */
    constructor(kind: Int, unused: Boolean) : this(null, kind)

    /**
     * Every kind starts with an empty HashSet.
     */
    constructor(kind: Int) : this(createDefaultDelegate(kind), kind)

    override fun onFailure(
        call: Call<Any?>,
        p1: Throwable,
    ) {
        val holder = delegate as ApiCallback
        p1.printStackTrace()
        // A cancelled call reports no error to the holder. The stack trace is printed either way.
        if (!call.isCanceled) {
            holder.onFailure()
        }
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        val holder = delegate as ApiCallback
        // A successful response with a null body is handled as an error, using the converted error
        // body.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()
            holder.onSuccess(body!!)
        } else {
            ApiError.convertErrors(response.errorBody())?.let { holder.onError(it) } ?: holder.onFailure()
        }
        // onComplete() runs after both success and error here, but not from onFailure.
        holder.onComplete()
    }

    /**
     * Only kind 14 holds a JSONObject; every other kind uses the default text.
     */
    override fun toString(): String = if (kind != 14) super.toString() else (delegate as JSONObject).toString()

    fun snapshotSet(): MutableSet<Any> {
        val hashSet = delegate as HashSet<Any>
        // Collections.unmodifiableSet returns a view, so later changes to the set show through it.
        // The lock covers only creating the view.
        synchronized(hashSet) {
            return Collections.unmodifiableSet(delegate as HashSet<Any>)
        }
    }

    override fun onSnapshotReady(p0: Bitmap?) = resumeWithBitmap(p0)

    fun resumeWithBitmap(bitmapOrNull: Bitmap?) {
        val continuation =
            delegate as kotlin.coroutines.Continuation<Bitmap>
        // A null bitmap resumes the continuation with an IllegalStateException instead of a value.
        if (bitmapOrNull != null) {
            continuation.resumeWith(Result.success(bitmapOrNull))
        } else {
            continuation.resumeWith(Result.failure(IllegalStateException("Snapshot null")))
        }
    }

    /**
     * Esperando el bus: los pasos de la etapa que aún no tienen trazo lo reciben con los puntos
     * de su tramo de ruta. Bloquea, así que corre en el hilo de fondo.
     */
    fun prepareStage(stage: Stage) {
        for (step in stage.steps) {
            val route = step.route ?: continue
            if (step.coords.isEmpty()) {
                step.coords.addAll(runBlocking { f_2.m().points(route.roadId, route.start, route.finish) })
            }
        }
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

        /** Set once at home start-up; prepares the transit stages of a drawn journey. */
        @JvmField
        var fallbackInstance: TaggedDelegate? = null

        // Picks the starting delegate for the kinds that build their own.
        private fun createDefaultDelegate(kind: Int): Any =
            when (kind) {
                else -> HashSet<Any?>()
            }
    }
}
