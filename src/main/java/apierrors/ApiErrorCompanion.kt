package apierrors

import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.models.api.ApiError
import okhttp3.ResponseBody

object ApiErrorCompanion {
    /**
     * Reads the backend's error body; null when there is none or it isn't an ApiError.
     */
    fun convertErrors(body: ResponseBody?): ApiError? {
        if (body == null) return null
        return try {
            Api.moshi.adapter(ApiError::class.java).fromJson(body.source())
        } catch (e: Exception) {
            null
        }
    }
}
