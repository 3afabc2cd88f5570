/*
 * Suspends while the given UserController logs the current user out.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.controllers.UserController

internal suspend fun logOutUser(userController: UserController) {
    userController.logOut()
}
