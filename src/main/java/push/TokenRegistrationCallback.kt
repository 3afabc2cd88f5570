package push

import android.util.Log
import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.core.models.api.ApiError

/**
 * Outcome of sending this install's push token to the backend (registerToken). Nothing waits on
 * it: a refused token is only logged, and the next token refresh sends it again.
 */
class TokenRegistrationCallback : ApiCallback() {

    override fun onError(apiError: ApiError) {
        Log.w("TokenRegistration", "Token rechazado: ${apiError.message}")
    }

    override fun onFailure() {
        Log.w("TokenRegistration", "No se pudo registrar el token")
    }
}
