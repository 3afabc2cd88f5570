/*
 * Callable that, given a provider name, launches signInWith on the activity in the supplied scope
 * and returns without waiting.
 */
package com.solnedex.jalvirix.modules.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SocialLoginHandler(val scope: CoroutineScope, val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(provider: String) {
        scope.launch {
            activity.signInWith(provider)
        }
    }
}
