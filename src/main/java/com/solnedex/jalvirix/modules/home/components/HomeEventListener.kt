package com.solnedex.jalvirix.modules.home.components

import android.app.Activity
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.shared.base.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.toast.ToastHelper

class HomeEventListener(
    private val scope: CoroutineScope,
    private val authState: AuthState,
    private val activity: Activity?,
    private val store: NotificationViewModel
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val event = p1 as Lifecycle.Event
        if (event == Lifecycle.Event.ON_RESUME) {
            scope.launch {
                checkAuthAndIntent(authState, activity, store)
            }
        }
    }
}

internal class AppEventListener(
    private val activity: Activity?,
    private val authState: AuthState,
    private val userState: State<User>,
    private val navigator: ToastHelper,
): (AppEvent) -> Unit {
    override fun invoke(event: AppEvent) {
        // Events may arrive off the main thread; handle them on the UI thread.
        activity?.runOnUiThread(AppEventRunnable(event, authState, userState, navigator))
    }
}
