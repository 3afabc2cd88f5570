/*
 * Turns incoming Firebase push messages into local notifications and reports refreshed push tokens
 * to the backend. A data message whose type is ALARM_TRIGGER becomes an ongoing, high-priority
 * alarm notification that opens AlarmActivity full screen, and both its stop action and its
 * dismissal broadcast to AlarmStopReceiver. Any other message that carries a notification payload
 * becomes a tap-to-open notification leading to LoginActivity, with the notification_id data value
 * attached. Both paths post only when POST_NOTIFICATIONS is granted. onNewToken sends the new
 * token with the API key, a version string and the SDK level as an enqueued request.
 */
package com.solnedex.jalvirix.core.services

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.modules.home.alarm.AlarmActivity
import com.solnedex.jalvirix.modules.home.alarm.AlarmStopReceiver
import com.solnedex.jalvirix.modules.login.LoginActivity
import com.solnedex.jalvirix.shared.base.Message

import config.ApiHeaderConfig
import push.TokenRegistrationCallback

class CloudMessagingService : FirebaseMessagingService(), BackgroundService {

    /**
     * Branches on the data "type" key; a message with no type or another type goes to the
     * notification-payload path, and a message with neither is dropped.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data["type"] == "ALARM_TRIGGER") {
            // Throws if an ALARM_TRIGGER message has no "title" data entry.
            val alarmLabel = remoteMessage.data["title"]!!

            val intent = Intent(this, AlarmActivity::class.java)
            // NEW_TASK is required to start an activity from a service context; CLEAR_TOP clears
            // activities above an existing AlarmActivity instead of stacking another one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 0 with FLAG_UPDATE_CURRENT means a later alarm updates this same
            // PendingIntent rather than creating a second one.
            val mainPendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val stopIntent = Intent(this, AlarmStopReceiver::class.java)
            // This one broadcast serves both the stop action button and the delete intent set
            // below.
            val stopPendingIntent = PendingIntent.getBroadcast(
                this, 0, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(this, "jalvirix_alarm_channel")
                .setSmallIcon(2131165308)
                .setContentTitle(alarmLabel)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(false)
                .setOngoing(true)
                .setFullScreenIntent(mainPendingIntent, true)
                .addAction(R.drawable.ic_cancel, "Detener", stopPendingIntent)

            // Clearing the notification by other means sends the same broadcast as pressing the
            // stop action.
            builder.setDeleteIntent(stopPendingIntent)

            val notification = builder.build()
            // Without the permission, the built notification is discarded and nothing retries.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val notificationManager = NotificationManagerCompat.from(this)
                // Fixed id 2 replaces any alarm notification still showing and stays separate from
                // the id 0 used for ordinary messages.
                notificationManager.notify(2, notification)
            }
        } else {
            // Null for data-only messages, which are then ignored.
            val message = remoteMessage.notification

            if (message != null) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Throws when the notification payload has no title; the body may be null.
                val me = Message(message.title!!, message.body)

                val notificationManager = NotificationManagerCompat.from(this)

                val intent = Intent(applicationContext, LoginActivity::class.java)
                // The value is null when the data map has no notification_id, and the extra is
                // then stored as null.
                intent.putExtra(
                    "notification_id",
                    remoteMessage.data["notification_id"]
                )
                // FLAG_ONE_SHOT lets the intent fire only once; FLAG_IMMUTABLE is added only from
                // M upward, where the flag exists.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_ONE_SHOT
                )
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                lateinit var notification: Notification
                val builder = NotificationCompat.Builder(this, "jalvirix_default_channel")
                builder.setSmallIcon(2131165315)
                builder.setContentTitle(me.title)
                builder.setContentText(me.body)
                // BigTextStyle shows the full body when expanded, instead of only the single
                // truncated line.
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(me.body))
                builder.setAutoCancel(true)
                builder.setSound(defaultSoundUri)
                builder.setContentIntent(pendingIntent)
                notification = builder.build()
                // Fixed id 0 means each new message replaces the previous one if it is still
                // shown.
                notificationManager.notify(0, notification)
            }
        }
    }

    override fun onNewToken(token: String) {
        val app = ApiHeaderConfig.INSTANCE.apiKey
        val sdk = Build.VERSION.SDK_INT
        // The app version is sent as a fixed string alongside the API key, the token and the SDK
        // level.
        val request =
            Api.service().registerToken(app, token, "12.5.17", sdk)
        val callback = TokenRegistrationCallback()
        // The request runs asynchronously, and TokenRegistrationCallback handles its outcome.
        RequestBodies.enqueueWithCallback(request, callback)
    }
}
