package com.solnedex.jalvirix.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token pair answered by login, register, reset and social login; kept by ApiEndpointConfig.
 */
@Serializable
data class ApiToken(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String? = null,
)
