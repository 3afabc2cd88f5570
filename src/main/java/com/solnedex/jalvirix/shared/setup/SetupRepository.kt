package com.solnedex.jalvirix.shared.setup

import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiError
import com.solnedex.jalvirix.shared.api.ApiResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

class SetupRepository {
    /**
     * Every failure, thrown or non-2xx, comes back as ErrorResult, so callers never need a try
     * block.
     */
    suspend fun fetch(): ApiResult<Setup, ApiError> {
        val api = ApiClient.INSTANCE
        return try {
            val response = api.client.get(api.buildUrl("/setup"))
            if (response.status.isSuccess()) {
                ApiResult.Success(response.body<Setup>())
            } else {
                ApiResult.ErrorResult(
                    try {
                        response.body<ApiError>()
                    } catch (e: Exception) {
                        ApiError(e.message ?: "API ERROR")
                    }
                )
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }
}
