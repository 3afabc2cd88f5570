package com.facebook.internal

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver of the app that acts on its target by [kind]. Kind 11: the alarm's stop broadcast
 * closes the alarm screen.
 */
class e_2(private val target: Any, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            11 -> (target as Activity).finish()
        }
    }
}
