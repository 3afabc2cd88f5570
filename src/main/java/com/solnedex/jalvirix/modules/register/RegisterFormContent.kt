/*
 * Builds the register page for the activity. It creates one RegisterState, wired to the activity's
 * authStorage and to onSocialAuthSuccess, which receives the token from a successful register. It
 * then passes that state to RegisterScreen together with an action that navigates to login.
 */
package com.solnedex.jalvirix.modules.register

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.shared.api.ApiToken

class RegisterFormContent(val activity: RegisterActivity) {
	@Composable
	fun ColumnScope.Content() {
		val manager = activity.authStorage
		val onJoined = remember<(ApiToken) -> Unit>(activity) { activity::onSocialAuthSuccess }
		// The register state is created once and kept across recompositions.
		val pageState = remember { 
		    var initialData = RegisterData(false)
		    RegisterState(initialData, manager, onJoined)
		 }
		val onJoinedAction = remember(activity) { { activity.navigateToLogin() } }
		RegisterViewKt.RegisterScreen(pageState, onJoinedAction, currentComposer, 0)
	}
}
