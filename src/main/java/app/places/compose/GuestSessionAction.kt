/*
 * Wraps an AuthState action as a no-argument function usable as a click handler, with the mode
 * choosing registration or a session reset then login.
 */
package app.places.compose

import session.AppSession
import com.solnedex.jalvirix.core.managers.auth.AuthState

class GuestSessionAction(
    private val authManager: AuthState,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> authManager.register()
            1 -> authManager.register()
            else -> {
                authManager.searchQuery.reset()
                AppSession.instance!!.clear()
                authManager.onLogin()
            }
        }
    }
}
