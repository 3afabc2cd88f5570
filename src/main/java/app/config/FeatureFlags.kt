package app.config

/**
 * The app's feature switches as Remote Config holds them, read all at once.
 */
data class FeatureFlags(
    val facebookAuthEnabled: Boolean,
    val googleAuthEnabled: Boolean,
    val bootAdEnabled: Boolean,
    val mainAdEnabled: Boolean,
    val searchAdEnabled: Boolean,
    val alarmEnabled: Boolean,
    val routeSuggestionEnabled: Boolean,
)
