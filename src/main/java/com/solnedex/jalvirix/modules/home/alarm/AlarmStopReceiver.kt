package com.solnedex.jalvirix.modules.home.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/**
 * Target of the alarm notification's "Detener" action and of its swipe-away: removes the alarm
 * notification (id 2) and tells an open AlarmActivity to close.
 */
class AlarmStopReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        NotificationManagerCompat.from(context).cancel(2)
        context.sendBroadcast(Intent("ACTION_STOP_ALARM").setPackage(context.packageName))
    }
}
