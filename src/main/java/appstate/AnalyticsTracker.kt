package appstate

/**
 * The AppState each activity holds and provides to its screens; screens are traced under it.
 */
class AnalyticsTracker : AppState()
