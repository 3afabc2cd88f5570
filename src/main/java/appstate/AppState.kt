package appstate

import androidx.compose.runtime.mutableStateOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Which social sign-ins the login screen offers.
 */
data class SocialLoginOptions(val googleEnabled: Boolean, val facebookEnabled: Boolean)

/**
 * The remote switches the screens read; the defaults hold until Remote Config brings values.
 */
data class RemoteSettings(
    val adsEnabled: Boolean = true,
    val isAlarmAvailable: Boolean = true,
    /** The map's "¿Ruta incorrecta?" markers, shown while route suggestions are switched on. */
    val showRouteMarkers: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("route_suggestion_enabled"),
)

/**
 * App-wide switches read by the screens through LocalAppState.
 */
open class AppState {
    val googleEnabled = mutableStateOf(true)
    val facebookEnabled = mutableStateOf(true)

    /** False hides the content of the labelled screens (TracedBoxContent). */
    val contentVisible = mutableStateOf(true)

    /**
     * Remote settings, refreshed when the app starts.
     */
    val repository = RemoteConfigRepository()

    fun socialLoginOptions(): SocialLoginOptions = SocialLoginOptions(googleEnabled.value, facebookEnabled.value)

    fun getConfig() = RemoteSettings()
}
