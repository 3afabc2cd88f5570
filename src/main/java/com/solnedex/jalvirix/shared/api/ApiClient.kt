package com.solnedex.jalvirix.shared.api

import config.ApiEndpointConfig
import config.ApiHeaderConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json
import serialization.JsonProvider

/**
 * Ktor client of the backend. Headers (bearer token included) are read on every request, so a
 * login or logout takes effect on the next call.
 */
class ApiClient(
    val endpointConfig: ApiEndpointConfig,
    val headerConfig: ApiHeaderConfig,
) {
    val httpClient = HttpClient(CIO) {
        install(ContentNegotiation) {
            json(JsonProvider.json)
        }
        defaultRequest {
            headerConfig.headers(endpointConfig).forEach { (name, value) -> header(name, value) }
        }
    }

    // path starts with "/" and is put after the base URL: "/setup" -> ".../v6/setup"
    fun buildUrl(path: String): String = ApiEndpointConfig.baseUrl.trimEnd('/') + path

    suspend fun get(path: String): HttpResponse = httpClient.get(buildUrl(path))

    suspend fun patch(path: String): HttpResponse = httpClient.patch(buildUrl(path))

    companion object {
        lateinit var INSTANCE: ApiClient
    }
}
