/*
 * Builds the login content inside a column scope from the activity's state. It creates a
 * LoginController bound to the activity's auth storage and success callback, and shows a
 * processing dialog while the activity's auth session is authenticating. It observes the view
 * model's state holder as Compose state and passes that, the controller and remembered click
 * handlers to LoginScreen, so the screen gets stable instances across recompositions.
 */
package com.solnedex.jalvirix.modules.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.solnedex.jalvirix.core.tools.dialog.ui.ProcessingDialog
import com.solnedex.jalvirix.modules.login.states.LoginController

// ---------------------------------------------------------------------------
// LoginActivity — composed content
// ---------------------------------------------------------------------------

class LoginContentLambda(private val activity: LoginActivity) {
    @Composable
    operator fun ColumnScope.invoke() {
        val coroutineScope = rememberCoroutineScope()

        // With no keys, the controller and its LoginData(false) persist across recompositions and
        // are rebuilt only when this content leaves composition.
        val controller = remember {
            LoginController(
                loginData = LoginData(false),
                authManager = activity.authStorage,
                onAuthenticated = activity::onSocialAuthSuccess
            )
        }

        val isProcessing = activity.authSession.isAuthenticating.value

        if (isProcessing) {
            ProcessingDialog("Autenticando...")
        }

        // Seeding with the holder's current value avoids a first frame where the state is null
        // before the LiveData observer delivers, and LoginScreen hides the social-login row while
        // it is null.
        val apiStatus = activity.viewModel.stateHolder.observeAsState(initial = activity.viewModel.stateHolder.value)

        // Keyed on the scope and the activity, so the handler is rebuilt if either changes.
        val onGoMain = remember(coroutineScope, activity) {
            SocialLoginHandler(
                scope = coroutineScope,
                activity = activity
            )
        }
        val onRegisterClick = remember(activity) {
            LoginNavAction(activity, 0)
        }
        val onForgotPasswordClick = remember(activity) {
            LoginNavAction(activity, 1)
        }

        LoginScreen(
            controller = controller,
            apiStatusState = apiStatus,
            onSocialLogin = onGoMain,
            onRegister = onRegisterClick,
            onForgotPassword = onForgotPasswordClick
        )
    }
}
