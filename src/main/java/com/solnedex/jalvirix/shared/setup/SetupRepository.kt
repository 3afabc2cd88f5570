/*
 * Fetches the setup document from the API's /setup path and wraps the outcome in an ApiResult, so
 * callers get an ApiSuccess holding the decoded Setup on a success status and an ErrorResult
 * otherwise, never an exception.
 */
package com.solnedex.jalvirix.shared.setup

import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.shared.api.ApiResult
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ErrorResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

class SetupRepository {
    suspend fun fetch(): ApiResult<Setup> {
        val api = ApiClient.INSTANCE
        return try {
            val response = api.httpClient.get(api.buildUrl("/setup"))
            if (response.status.isSuccess()) {
                ApiSuccess(response.body<Setup>())
            } else {
                // On a non-success status the body is read as an ApiError; if that decoding fails,
                // the exception message (or a fixed text) becomes the error.
                ErrorResult(
                    try {
                        response.body<ApiError>()
                    } catch (e: Exception) {
                        ApiError(e.message ?: "API ERROR")
                    }
                )
            }
        } catch (e: Exception) {
            // Covers failures of the request itself and of decoding a success body as Setup.
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }
}
