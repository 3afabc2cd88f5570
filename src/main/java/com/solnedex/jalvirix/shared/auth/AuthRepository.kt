/*
 * Sends form-encoded POST requests for login, token refresh, registration, password reset and
 * social login through the shared ApiClient instance, and wraps each reply in an ApiResult
 * carrying an ApiToken. Every method takes the same path: pass a fixed path to buildUrl, add only
 * the non-null arguments as form fields, post, then decode the body as ApiToken on a 2xx status or
 * as ApiError otherwise. Exceptions thrown along the way become an ErrorResult whose message is
 * the exception message, or "API ERROR" when that message is null. The class keeps no state of its
 * own between calls.
 */
package com.solnedex.jalvirix.shared.auth

import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.shared.api.ApiResult
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ApiToken
import com.solnedex.jalvirix.shared.api.ErrorResult
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess

internal class AuthRepository {
    suspend fun logIn(email: String?, password: String?): ApiResult<ApiToken> {
        val api = ApiClient.INSTANCE
        return try {
            val res = api.httpClient.post(api.buildUrl("/login")) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(Parameters.build {
                    if (email != null) append("email", email)
                    if (password != null) append("password", password)
                }))
            }
            if (res.status.isSuccess()) {
                // If the 2xx body cannot be decoded as ApiToken, the exception is caught by the
                // outer catch and the call still returns an ErrorResult.
                ApiSuccess(res.body<ApiToken>())
            } else {
                // An unreadable error body falls back to the exception message
                val error = try {
                    res.body<ApiError>()
                } catch (e: Exception) {
                    ApiError(e.message ?: "API ERROR")
                }
                ErrorResult(error)
            }
        } catch (e: Exception) {
            // Covers request failures such as connection errors and timeouts, as well as decoding
            // failures on the success branch.
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }

    suspend fun refreshToken(refreshToken: String?): ApiResult<ApiToken> {
        val api = ApiClient.INSTANCE
        return try {
            val res = api.httpClient.post(api.buildUrl("/refresh")) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(Parameters.build {
                    // With a null refreshToken the form is sent with no fields at all.
                    if (refreshToken != null) append("refresh_token", refreshToken)
                }))
            }
            if (res.status.isSuccess()) {
                ApiSuccess(res.body<ApiToken>())
            } else {
                val error = try {
                    res.body<ApiError>()
                } catch (e: Exception) {
                    ApiError(e.message ?: "API ERROR")
                }
                ErrorResult(error)
            }
        } catch (e: Exception) {
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }

    /**
     * Each map entry with a non-null value becomes a form field under its own key, in the map's
     * iteration order, so callers choose the field names; an empty map or one with only null
     * values posts an empty form.
     */
    suspend fun register(data: Map<String, String?>): ApiResult<ApiToken> {
        val api = ApiClient.INSTANCE
        return try {
            val res = api.httpClient.post(api.buildUrl("/register")) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(Parameters.build {
                    for ((key, value) in data) {
                        if (value != null) append(key, value)
                    }
                }))
            }
            if (res.status.isSuccess()) {
                ApiSuccess(res.body<ApiToken>())
            } else {
                val error = try {
                    res.body<ApiError>()
                } catch (e: Exception) {
                    ApiError(e.message ?: "API ERROR")
                }
                ErrorResult(error)
            }
        } catch (e: Exception) {
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }

    suspend fun reset(token: String?, email: String?, password: String?, passwordConfirmation: String?): ApiResult<ApiToken> {
        val api = ApiClient.INSTANCE
        return try {
            val res = api.httpClient.post(api.buildUrl("/reset")) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(Parameters.build {
                    // The wire names use snake_case, so passwordConfirmation is sent as
                    // password_confirmation.
                    if (token != null) append("token", token)
                    if (email != null) append("email", email)
                    if (password != null) append("password", password)
                    if (passwordConfirmation != null) append("password_confirmation", passwordConfirmation)
                }))
            }
            if (res.status.isSuccess()) {
                ApiSuccess(res.body<ApiToken>())
            } else {
                val error = try {
                    res.body<ApiError>()
                } catch (e: Exception) {
                    ApiError(e.message ?: "API ERROR")
                }
                ErrorResult(error)
            }
        } catch (e: Exception) {
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }

    suspend fun socialLogin(provider: String?,
                            providerUserId: String?,
                            name: String?,
                            email: String?,
                            birthday: String?,
                            photo: String?): ApiResult<ApiToken> {
        val api = ApiClient.INSTANCE
        return try {
            val res = api.httpClient.post(api.buildUrl("/login/social")) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(Parameters.build {
                    if(provider != null) append("provider", provider)
                    if(providerUserId != null) append("provider_user_id", providerUserId)
                    if(name != null) append("name", name)
                    if(email != null) append("email", email)
                    // Fields follow the order of these append calls, so photo is sent before
                    // birthday even though the parameters list birthday first.
                    if(photo != null) append("photo", photo)
                    if(birthday != null) append("birthday", birthday)
                }))
            }
            if (res.status.isSuccess()) {
                ApiSuccess(res.body<ApiToken>())
            } else {
                val error = try {
                    res.body<ApiError>()
                } catch (e: Exception) {
                    ApiError(e.message ?: "API ERROR")
                }
                ErrorResult(error)
            }
        } catch (e: Exception) {
            // As in the other methods, any failure here yields an ErrorResult instead of
            // propagating to the caller.
            ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }
}
