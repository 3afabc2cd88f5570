package com.solnedex.jalvirix.core.managers.auth

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.auth.AuthLogic

/**
 * Screen flags of an activity's session: isReady releases the splash screen, isAuthenticating
 * shows the "Autenticando..." dialog while a social sign-in completes. The signed-in user, the ads
 * of the session and the site picked from a shared link live here too, for the screens that read
 * them from LocalAuthViewModel.
 */
class AuthViewModel {
    val isReady = mutableStateOf(false)
    val isAuthenticating = mutableStateOf(false)
    internal val sessionState = AuthLogic()
    val userState = mutableStateOf(User(guest = true))
    val user: User get() = userState.value
    val currentSite = mutableStateOf<Site?>(null)
}
