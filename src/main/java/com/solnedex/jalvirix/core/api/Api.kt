package com.solnedex.jalvirix.core.api

import config.ApiEndpointConfig
import config.ApiHeaderConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one Retrofit service of the backend, built on first use against ApiEndpointConfig.baseUrl
 * with the same headers as the Ktor client.
 */
object Api {
    val moshi: Moshi = Moshi.Builder().build()

    private val service: ApiService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            ApiHeaderConfig.INSTANCE.headers(ApiEndpointConfig.INSTANCE).forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }.build()
        Retrofit.Builder()
            .baseUrl(ApiEndpointConfig.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ApiService::class.java)
    }

    fun service(): ApiService = service
}
