package com.solnedex.jalvirix.shared.notification

import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.shared.api.ApiResult
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ErrorResult
import com.solnedex.jalvirix.shared.models.Notification
import io.ktor.client.call.body
import io.ktor.http.isSuccess

class NotificationRepository {

    /**
     * Never throws for HTTP or parse failures: a non-2xx status or any exception becomes an
     * ErrorResult.
     */
    suspend fun get(): ApiResult<List<Notification>> {
        val client = ApiClient.INSTANCE
        return try {
            val response = client.get("/notifications")

            return when (response.status.isSuccess()) {
                true -> {
                    // A success body that fails to deserialize is caught by the outer catch and
                    // reported like a network failure.
                    val notificationList = response.body<List<Notification>>()
                    ApiSuccess(notificationList)
                }
                else -> {
                    // An error body that can't be read falls back to the exception's message
                    val error = try {
                        response.body<ApiError>()
                    } catch (e: Exception) {
                        ApiError(e.message ?: "API ERROR")
                    }
                    ErrorResult(error)
                }
            }
        } catch (e: Exception){
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }

    suspend fun read(id: String): ApiResult<Notification> {
        val client = ApiClient.INSTANCE
        return try {
            // PATCH with no body; a success response carries the notification as the server now
            // holds it.
            val response = client.patch("/notifications/$id")

            return when (response.status.isSuccess()) {
                true -> {
                    val tripList = response.body<Notification>()
                    ApiSuccess(tripList)
                }
                else -> {
                    // An error body that can't be read falls back to the exception's message
                    val error = try {
                        response.body<ApiError>()
                    } catch (e: Exception) {
                        ApiError(e.message ?: "API ERROR")
                    }
                    ErrorResult(error)
                }
            }
        } catch (e: Exception){
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }
}
