/*
 * Wraps the shared Firebase database for MobilityLogic and calls the HTTP API through the
 * ApiClient singleton. fetchNearbyRoads maps every outcome to an ApiResult: a success status
 * yields the decoded road list, another status yields the server's ApiError body, and a thrown
 * exception becomes an ApiError carrying its message.
 */
package com.solnedex.jalvirix.shared.mobility

import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.shared.api.ApiResult
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ErrorResult
import com.solnedex.jalvirix.shared.models.Road
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

/**
 * Repository de la carte :
 * - API calls
 * - accès à la base Firebase
 */
class MobilityRepository(

    val database: FirebaseRealtimeDatabase
) {

    suspend fun fetchNearbyRoads(lat: Double, lng: Double): ApiResult<List<Road>> {
        val apiClient = ApiClient.INSTANCE
        return try {
            val response = apiClient.httpClient.get(
                apiClient.buildUrl("/roads/nearby?lat=$lat&lng=$lng")
            )
            if (response.status.isSuccess()) {
                ApiSuccess(response.body<List<Road>>())
            } else {
                // If the error body itself fails to decode, the exception's message is used, or
                // "API ERROR" when the message is null.
                val error = try {
                    response.body<ApiError>()
                } catch (e: Exception) {
                    val msg = e.message ?: "API ERROR"
                    ApiError(msg)
                }
                ErrorResult(error)
            }
        } catch (e: Exception) {
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }
}
