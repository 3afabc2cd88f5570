/*
 * Carries five untyped values into a Runnable and, for kind 2, applies a pushed Notification to
 * app state: a toast with a list update, clearing the user's alarms, or replacing transport data.
 * Values are cast only when run executes, so mismatched types fail there.
 */
package app.tasks2

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.shared.actions.TransportActivity
import com.solnedex.jalvirix.shared.models.Notification

import app.toast.ToastHelper

import kotlin.reflect.typeOf

import kotlinx.serialization.serializer
import serialization.JsonProvider as JsonFormat

/**
 * Runs one of several background jobs; [kind] selects the job and how
 * [first] to [fifth] are read.
 */
class BackgroundTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Any kind other than 2 does nothing and raises no error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kind 2 hands a pushed notification to the screens' state.
        when (kind) {
            2 -> pushMessagesReceived(
                first as Notification,
                second as ToastHelper,
                third as NotificationViewModel,
                fourth as AuthState,
                fifth as MobilityViewModel
            )
        }
    }

    /**
     * The three checks are independent, so one notification may both be shown and trigger an
     * action.
     */
    @Suppress("UNCHECKED_CAST")
    fun pushMessagesReceived(
        notification: Notification,
        toastHelper: ToastHelper,
        notificationViewModel: NotificationViewModel,
        authState: AuthState,
        mobilityViewModel: MobilityViewModel,
    ) {
        if (notification.type == "PERSISTENT") {
            toastHelper.showToast(notification.title)
            val notifications = listOf(notification) as Collection<Notification>
            // With [a, b] stored and notification n, the state becomes [n, a, b]; duplicates are
            // not filtered.
            val notificationState = notificationViewModel.notificationRepository.notifications
            // New notifications go before the ones already shown.
            notificationState.value = notifications + notificationState.value
        }

        // Only alarms changes in the copy; all other user fields are kept.
        if (notification.action == "alarms.off") {
            authState.updateUser(
                authState.userState.value.copy(
                    alarms = listOf()
                )
            )
        }

        if (notification.action == "transports.activity") {
            val json = JsonFormat.json
            // A missing response throws NullPointerException here, before any mobility state
            // changes.
            val response = notification.response!!
            val transportActivity = json.decodeFromJsonElement(
                json.serializersModule.serializer(typeOf<TransportActivity>()),
                response
            ) as TransportActivity
            // The three values are replaced, not merged; a decoding failure throws before any is
            // set.
            mobilityViewModel.mobilityState.transportReports.value = transportActivity.reports
            mobilityViewModel.mobilityState.transportRequests.value = transportActivity.requests
            mobilityViewModel.mobilityState.roadPassengerInfo.value = transportActivity.roadPassengerInfo
        }
    }
}
