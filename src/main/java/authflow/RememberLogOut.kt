package authflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.SearchStateHolder

/**
 * The home screen's AuthState, kept for the activity's view model: onLogin and onRegister take a
 * guest to those screens, onLoad logs the user out.
 */
@Composable
fun rememberLogOut(
    viewModel: AuthViewModel,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
    onLoad: () -> Unit,
    authHandler: AuthManager,
    explorerState: SearchStateHolder,
): AuthState = remember(viewModel) {
    AuthState(viewModel, authHandler, explorerState.searchViewModel, onLogin, onRegister, onLoad)
}
