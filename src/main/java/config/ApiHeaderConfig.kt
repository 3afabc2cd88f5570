package config

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Headers sent with every backend request. apiKey names this app to the backend (one backend
 * serves several apps) and goes as "app" with the push token.
 */
class ApiHeaderConfig(val apiKey: String) {

    // The push token of this install, as Firebase Messaging hands it out.
    fun getToken(): Task<String> = FirebaseMessaging.getInstance().token

    fun headers(endpointConfig: ApiEndpointConfig): Map<String, String> {
        val headers = mutableMapOf("Accept" to "application/json", "App" to apiKey)
        endpointConfig.accessToken?.let { headers["Authorization"] = "Bearer $it" }
        return headers
    }

    companion object {
        lateinit var INSTANCE: ApiHeaderConfig

        fun initialize(context: Context) {
            INSTANCE = ApiHeaderConfig(context.packageName)
        }

        fun getCurrentToken(): Task<String> = INSTANCE.getToken()
    }
}
