package apierrors

import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.core.models.api.ApiErrorJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Reads the backend's error body (message plus validation errors per field) into an ApiError.
 */
object ApiErrorCompanion {
    /**
     * A missing or unreadable body gives null, the same as a failed call.
     */
    fun convertErrors(body: ResponseBody?): ApiError? {
        if (body == null) return null
        return try {
            body.use { ApiErrorJsonAdapter(Moshi.Builder().build()).fromJson(it.source()) }
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }
}
