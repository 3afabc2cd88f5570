package appstate

import androidx.compose.runtime.mutableStateOf

/**
 * Which social sign-ins the login screen offers.
 */
data class SocialLoginOptions(val googleEnabled: Boolean, val facebookEnabled: Boolean)

/**
 * The switches the home screen reads when it decides on an interstitial ad.
 */
data class HomeConfig(val adsEnabled: Boolean)

/**
 * App-wide switches read by the screens through LocalAppState.
 */
open class AppState {
    val googleEnabled = mutableStateOf(true)
    val facebookEnabled = mutableStateOf(true)
    val adsEnabled = mutableStateOf(true)

    /**
     * Remote settings, refreshed when the app starts.
     */
    val repository = RemoteConfigRepository()

    fun socialLoginOptions(): SocialLoginOptions = SocialLoginOptions(googleEnabled.value, facebookEnabled.value)

    fun getConfig(): HomeConfig = HomeConfig(adsEnabled.value)
}
