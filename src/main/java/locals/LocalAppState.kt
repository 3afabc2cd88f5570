package locals

import androidx.compose.runtime.staticCompositionLocalOf
import appstate.AnalyticsTracker
import appstate.AppState

/**
 * The AppState of the current screen; without a provider a fresh tracker with the defaults.
 */
val LocalAppState = staticCompositionLocalOf<AppState> { AnalyticsTracker() }
