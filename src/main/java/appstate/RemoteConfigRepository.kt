package appstate

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

/**
 * The app's remote settings (Firebase Remote Config); initializeApp refreshes them at start-up.
 */
class RemoteConfigRepository {
    /**
     * Fetches the remote values and activates them; true when the active values changed.
     */
    suspend fun refresh(): Boolean = FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
}
