/*
 * Holds an account's profile as read by a Moshi-generated adapter and derives access and activity
 * facts from it. Timestamps stay as strings and are parsed again on each read by private getters,
 * whose results feed the elapsed-day and recent-creation checks. Publish and transport checks walk
 * the roles list, and alarm state scans the alarms list.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class User(

    val id: Int = 0,
    val name: String = "",
    val guest: Boolean = false,
    val admin: Boolean = false,
    val email: String? = "",
    val provider: String = "jalvirix",
    var unreadPosts: Int = 0,
    val roles: List<Role> = listOf(),
    val gender: String = "M",
    val photo: String? = null,
    val setting: Setting = Setting(),
    val createdAt: String = "2023-08-23T08:07:41.643279Z",
    val lastActivityAt: String = "2023-08-23T08:07:41.643279Z",
    val birthday: String = "2000-07-28",
    val pages: List<Page> = listOf(),
    val alarms: List<Alarm> = listOf()

    ) : Serializable {

    @Json(ignore = true)
    val isGuest: Boolean
        get() = guest

    /**
     * Whole days between creation and last activity, truncated: 2023-08-23T08:07:41 to
     * 2023-08-25T09:00:00 is 175939 s, and 175939 / 86400 gives 2.
     */
    val elapsedDays: Int
        get() = ((lastActivity.time - created.time) / 1000).toInt() / 86400

    @Json(ignore = true)
    val searchSetting: Setting.Search
        get() = setting.search

    @Json(ignore = true)
    private val created: Date
        get() {
            // The current time is kept when parsing fails; the pattern ends at seconds, so parse
            // reads only that prefix and ignores the fractional seconds and zone suffix.
            var timeDate = Date()
            try {
                timeDate =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(createdAt)!!
            } catch (ignored: ParseException) {
            }

            return timeDate
        }


    @Json(ignore = true)
    private val lastActivity: Date
        get() {
            // Parsed like created, with both in the default time zone, so the zone cancels out of
            // their difference.
            var timeDate = Date()
            try {
                timeDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    .parse(lastActivityAt)!!
            } catch (ignored: ParseException) {
            }

            return timeDate
        }

    val isSocial: Boolean
        get() = provider != "jalvirix"

    val isTransportVisible: Boolean
        get() = hasPermission(7) || hasPermission(9)


    @Json(ignore = true)
    val hasActiveAlarm: Boolean
        get() {
            if (alarms.isEmpty()) return false
            for (alarm in alarms) {
                // One alarm with no finishedAt is enough to count as active.
                if (alarm.finishedAt == null) return true
            }

            return false
        }

    /**
     * An empty roles list gives false.
     */
    private fun hasPermission(permission: Int): Boolean {
        for (role in roles) {
            if (role.hasPermissions(permission)) return true
        }
        return false
    }

    private fun wasRecentlyCreated(): Boolean {
        // Recent means last activity within 30000 ms, or 30 seconds, of creation.
        return lastActivity.time - created.time <= 30000
    }

    fun wasSociallyCreated(): Boolean {
        return wasRecentlyCreated() && isSocial
    }

    fun canPublish(type: Int): Boolean {
        // Post types 100, 200 and 300 map to publish permissions 1, 2 and 3
        var roleId = 0
        when (type) {
            100 -> roleId = 1
            200 -> roleId = 2
            300 -> roleId = 3
            else -> return false
        }

        // Admin skips the role check only for the three known types, since other types have
        // already returned false.
        return admin || hasPermission(roleId)
    }

    fun canPublish(): Boolean {
        return (canPublish(100) || canPublish(200)
                || canPublish(300))
    }

    companion object {
        @JvmStatic
        fun newGuestInstance(): User {
            // Other fields keep their constructor defaults.
            return User(name = "Invitado", guest = true, email = "support@mail.example")
        }
    }

}
