/*
 * Shows a full-screen alarm that can appear over the lock screen: it displays AlarmContent, keeps
 * the display on, and listens for ACTION_STOP_ALARM while it exists. Pressing stop finishes the
 * activity, and onDestroy then releases the receiver.
 */
package com.solnedex.jalvirix.modules.home.alarm

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
import android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import com.facebook.internal.e_2
import androidx.core.content.ContextCompat

import app.alarm.ActivityUtils.showAlarmWhenLocked
import app.alarm.ActivityUtils.turnAlarmScreenOn

class AlarmActivity : AppCompatActivity() {

    val stopReceiver = e_2(this, 11)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The two helper calls run only on O_MR1 and newer; the window flags below are added on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            showAlarmWhenLocked(this)
            turnAlarmScreenOn(this)
        }

        // Registered on every version (ContextCompat gives older ones the form they take), so
        // onDestroy unregisters it on every version too.
        ContextCompat.registerReceiver(
            this,
            stopReceiver,
            IntentFilter("ACTION_STOP_ALARM"), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // FLAG_KEEP_SCREEN_ON keeps the display awake for as long as this window is shown.
        window.addFlags(
            FLAG_SHOW_WHEN_LOCKED or
                    FLAG_TURN_SCREEN_ON or
                    FLAG_KEEP_SCREEN_ON or
                    FLAG_FULLSCREEN
        )

        setContent {
            AlarmContent(onStopClick = { finish() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(stopReceiver)
    }
}
