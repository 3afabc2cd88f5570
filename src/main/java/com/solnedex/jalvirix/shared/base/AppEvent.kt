package com.solnedex.jalvirix.shared.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import serialization.JsonProvider

/**
 * Serialization also covers the body property response, which may be absent on decode because it
 * defaults to null.
 */
@Serializable
internal data class AppEvent(
    val name: String,
    val message: Message?,
) {

    // Raw payload attached to the event; not part of equals, hashCode or copy.
    var response: JsonElement? = null

    // Decodes the attached payload as T; the payload must be present.
    inline fun <reified T> toResponse(): T {
        // A missing payload throws NullPointerException before any decoding starts.
        return JsonProvider.json.decodeFromJsonElement(response!!)
    }

    companion object {
        const val POST_NEW = "posts.new"
        const val ALARM_OFF = "alarms.off"
        const val ROADS_AVAILABLE = "notifications.roads_available"
        const val GLOBAL = "notifications.global"
        const val REMOTE_CONFIG_UPDATE = "notifications.remote_config_update"
    }
}
