package com.solnedex.jalvirix.core.api

import com.solnedex.jalvirix.core.models.api.ApiError
import retrofit2.Response

/**
 * Hands a suspend Retrofit response to onSuccess (a 2xx with a body) or onError (the server's error
 * body, or just the status message when that body can't be read).
 */
class ResponseHandler<T>(
    val onError: suspend (ApiError) -> Unit = {},
    val onSuccess: suspend (T) -> Unit,
) {
    suspend fun handle(response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            onError(ApiError.convertErrors(response.errorBody()) ?: ApiError(response.message()))
        }
    }
}
