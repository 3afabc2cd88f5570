/*
 * Asks the given auth state to register, and nothing more happens here.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import com.solnedex.jalvirix.core.managers.auth.AuthState

fun registerUser(authState: AuthState) {
    authState.register()
}
