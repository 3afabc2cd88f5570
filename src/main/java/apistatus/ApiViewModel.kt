package apistatus

import android.content.Intent
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home screen's link to what the host hands in: a text or image shared into the app is
 * published here, and the post form reads it from intent.
 */
class ApiViewModel : ViewModel() {
    val publisher = IntentPublisher()
}

class IntentPublisher {
    val intent = MutableLiveData<Intent?>(null)

    fun publish(intent: Intent) {
        this.intent.value = intent
    }
}

val LocalApiState = staticCompositionLocalOf<ApiViewModel> { error("No se proveyó ApiViewModel") }
