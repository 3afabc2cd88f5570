// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): only
// the members the app calls. No Firebase project is reachable, so a fetch brings no values: the
// fetched set stays as it was, activation copies it to the active set and reports whether that
// changed anything.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()

    fun fetchAndActivate(): Task<Boolean> {
        val changed = synchronized(this) {
            val differs = active != fetched
            active.clear()
            active.putAll(fetched)
            differs
        }
        return Tasks.forResult(changed)
    }

    /** The active value of key read as a boolean; a missing or non-boolean value is false. */
    fun getBoolean(key: String): Boolean {
        val value = synchronized(this) { active[key] } ?: return false
        return value.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
