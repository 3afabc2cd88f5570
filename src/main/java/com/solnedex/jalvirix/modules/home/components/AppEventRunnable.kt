package com.solnedex.jalvirix.modules.home.components

import androidx.compose.runtime.State
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.shared.base.AppEvent
import app.toast.ToastHelper

internal class AppEventRunnable(
    private val event: AppEvent,
    private val authState: AuthState,
    private val userState: State<User>,
    private val navigator: ToastHelper,
): Runnable {
    override fun run() {
        // A new post raises the user's unread counter.
        if (event.name == "posts.new") {
            authState.updateUser(
                userState.value.let { it.copy(unreadPosts = it.unreadPosts + 1) }
            )
        }
        event.message?.let {
            navigator.showToast(it.title)
        }
    }
}
