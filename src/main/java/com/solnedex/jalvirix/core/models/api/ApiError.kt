/*
 * Models an API error body with an optional message and lists of error strings per key, and hands
 * an OkHttp response body to ApiErrorCompanion to build one.
 */
package com.solnedex.jalvirix.core.models.api

import com.squareup.moshi.JsonClass
import okhttp3.ResponseBody
import apierrors.ApiErrorCompanion
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ApiError (
    val message: String? = null,
    val errors: MutableMap<String, MutableList<String>> = hashMapOf()
) {
    companion object {
        @JvmStatic
        fun convertErrors(body: ResponseBody?): ApiError? { return ApiErrorCompanion.convertErrors(body) }
    }
}
