package apistatus

import android.content.Intent
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home screen's link to what the host hands in: a text or image shared into the app is
 * published into the activity's sharing holder (ScopeViewModel.stateHolder), where the post form
 * reads it.
 */
class ApiViewModel(sharedIntent: MutableLiveData<Any?>) : ViewModel() {
    val publisher = IntentPublisher(sharedIntent)
}

class IntentPublisher(val intent: MutableLiveData<Any?>) {

    fun publish(intent: Intent) {
        this.intent.value = intent
    }
}

val LocalApiState = staticCompositionLocalOf<ApiViewModel> { error("No se proveyó ApiViewModel") }
