/*
 * Maps account menu routes to actions and can be passed wherever a (String) -> Unit callback is
 * expected; logout waits for confirmation in the request dialog, and login goes straight to the
 * auth state.
 */
package com.solnedex.jalvirix.modules.home.views.account

import android.content.Context
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

// Handles the routes selected from the account menu.
class AccountRouteHandler(
    private val dialogState: RequestDialogState,
    private val context: Context,
    private val authManager: AuthState,
    private val userController: UserController
) : (String) -> Unit {

    override fun invoke(route: String) {
        // Routes must match exactly; any other string does nothing.
        when (route) {
            "/logout" -> {
                dialogState.showRequest(
                    context.getString(R.string.home_view_dialog_logout_message),
                    {
                        // On confirm, the dialog is hidden before the user is logged out.
                        dialogState.toggleVisibility()
                        userController.logOut()
                    }
                )
            }

            "/login" -> {
                authManager.onLogin()
            }
        }
    }
}
