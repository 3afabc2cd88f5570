package com.solnedex.jalvirix.core.managers.auth

import androidx.compose.runtime.mutableStateOf

/**
 * Screen flags of an activity's session: isReady releases the splash screen, isAuthenticating
 * shows the "Autenticando..." dialog while a social sign-in completes.
 */
class AuthViewModel {
    val isReady = mutableStateOf(false)
    val isAuthenticating = mutableStateOf(false)
}
