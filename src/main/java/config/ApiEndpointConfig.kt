package config

import android.content.SharedPreferences
import com.solnedex.jalvirix.shared.api.ApiToken

/**
 * Session of the backend kept in the app's preferences. BaseActivity builds INSTANCE again on
 * every onCreate; all instances share the same preferences file.
 */
class ApiEndpointConfig(private val preferences: SharedPreferences) {

    // A fresh editor for each write, so one caller's pending changes never leak into another's.
    val editor: SharedPreferences.Editor
        get() = preferences.edit()

    val accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, null)

    fun saveToken(token: ApiToken) {
        editor.putString(ACCESS_TOKEN, token.accessToken).putString(REFRESH_TOKEN, token.refreshToken).commit()
    }

    fun clearToken() {
        editor.remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).commit()
    }

    // Drops the whole session, the social token too.
    fun clear() {
        editor.clear().commit()
    }

    fun isLoggedIn(): Boolean = accessToken != null

    companion object {
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"

        @JvmField
        val lock = Any()

        lateinit var INSTANCE: ApiEndpointConfig

        /**
         * Base URL of the backend, for the Ktor and the Retrofit client alike. Runs and tests set
         * it (or the system property jalvirix.api.url) before the app starts, e.g.
         * "http://127.0.0.1:8080/".
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("jalvirix.api.url", "https://api.app.example/v6/")
    }
}
