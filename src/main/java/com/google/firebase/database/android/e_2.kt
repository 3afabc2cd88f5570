/*
 * Provides an event target whose handler a is bound to the main thread's looper, whatever kind is
 * passed.
 */
package com.google.firebase.database.android

import android.os.Handler
import android.os.Looper
import com.google.firebase.database.core.EventTarget

class e_2(kind: Int) : EventTarget {
    val a: Handler = when (kind) {
        1 -> Handler(Looper.getMainLooper())
        else -> Handler(Looper.getMainLooper())
    }
}
