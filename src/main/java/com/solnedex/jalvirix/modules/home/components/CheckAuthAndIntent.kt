package com.solnedex.jalvirix.modules.home.components

import android.app.Activity
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel

suspend fun checkAuthAndIntent(authState: AuthState, activity: Activity?, notificationViewModel: NotificationViewModel) {
    authState.loadSubscription()
    activity?.intent?.let {
        notificationViewModel.checkIntent(it)
    }
}
