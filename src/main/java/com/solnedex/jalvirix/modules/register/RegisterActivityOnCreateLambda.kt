/*
 * Suspending step that marks the activity's auth session as ready.
 */
package com.solnedex.jalvirix.modules.register

class RegisterActivityOnCreateLambda(val activity: RegisterActivity) {
	suspend fun invoke() {
		activity.authSession.isReady.value = true
	}
}
