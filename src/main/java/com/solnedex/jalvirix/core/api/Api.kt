package com.solnedex.jalvirix.core.api

import android.os.Handler
import android.os.Looper
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.File
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one Retrofit service of the backend, built on first use against ApiEndpointConfig.baseUrl
 * (and again when that setting changes) with the same headers as the Ktor client.
 */
object Api {
    // A suggestion carries the file of its picked image: it is read and written as its path.
    val moshi: Moshi = Moshi.Builder().add(File::class.java, object : JsonAdapter<File>() {
        override fun fromJson(reader: JsonReader) = File(reader.nextString())
        override fun toJson(writer: JsonWriter, value: File?) { writer.value(value?.path) }
    }.nullSafe()).build()

    private var built: Pair<String, ApiService>? = null

    /** The backend's HTTP client, sending the same headers as the Ktor client. */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        ApiHeaderConfig.INSTANCE.headers(ApiEndpointConfig.INSTANCE).forEach { (name, value) -> request.header(name, value) }
        chain.proceed(request.build())
    }.build()

    private fun build(): ApiService {
        return Retrofit.Builder()
            .baseUrl(ApiEndpointConfig.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            // Callbacks answer on the main thread, as Retrofit does on a device, also where it
            // doesn't detect Android (the Robolectric host).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
    }

    @Synchronized
    fun service(): ApiService = built?.takeIf { it.first == ApiEndpointConfig.baseUrl }?.second
        ?: build().also { built = ApiEndpointConfig.baseUrl to it }
}
