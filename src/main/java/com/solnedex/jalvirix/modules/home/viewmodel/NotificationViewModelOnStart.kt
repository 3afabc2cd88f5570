package com.solnedex.jalvirix.modules.home.viewmodel

import android.app.Activity
import androidx.compose.runtime.State
import app.callbacks.CallbackAdapter
import app.tasks2.BackgroundTask
import app.tasks3.TaskRunner
import app.toast.ToastHelper
import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.components.AppEventListener
import com.solnedex.jalvirix.shared.base.AppEvent
import com.solnedex.jalvirix.shared.base.AppEventSource
import com.solnedex.jalvirix.shared.models.Notification
import config.ApiEndpointConfig
import java.util.concurrent.TimeUnit
import okhttp3.Request
import serialization.JsonProvider

/**
 * The home's start opens the backend's event channel: the roads available go to the mobility
 * state, a notification's events (global, alarms off, transport activity) to the inbox, and the
 * others (a new post) to the screen.
 */
internal fun NotificationViewModel.onStart(
    userState: State<User>,
    activity: Activity?,
    toast: ToastHelper,
    authState: AuthState,
    mobility: MobilityViewModel,
) {
    // The channel keeps no read timeout: it stays open while the app runs.
    val client = Api.client.newBuilder().readTimeout(0, TimeUnit.SECONDS).build()
    val request = Request.Builder().url(ApiEndpointConfig.baseUrl + "events").build()
    CallbackAdapter(client, 0).newEventSource(request, AppEventSource { event ->
        when (event.name) {
            AppEvent.ROADS_AVAILABLE -> activity?.runOnUiThread(TaskRunner(event, 6, mobility, toast))
            AppEvent.GLOBAL, AppEvent.ALARM_OFF, Notification.ACTION_TRANSPORT_ACTIVITY -> {
                val notification = JsonProvider.json.decodeFromJsonElement(Notification.serializer(), event.response!!)
                activity?.runOnUiThread(BackgroundTask(notification, toast, this, authState, mobility, 2))
            }
            else -> AppEventListener(activity, authState, userState, toast)(event)
        }
    })
}
