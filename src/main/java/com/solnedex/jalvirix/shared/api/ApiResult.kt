package com.solnedex.jalvirix.shared.api

import com.solnedex.jalvirix.core.models.api.ApiError

/**
 * Outcome of a Ktor call: the decoded body, or the server's error. Never thrown.
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val data: T) : ApiResult<T>()

class ErrorResult(val error: ApiError) : ApiResult<Nothing>()
