/*
 * Serializable notification model whose properties map to JSON keys through @SerialName, with
 * defaults filling any missing key. toResponse decodes the free-form response element into a type
 * the caller chooses, using the shared JsonProvider codec.
 */
package com.solnedex.jalvirix.shared.models

import serialization.JsonProvider

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
open class Notification(
    @SerialName("id")
    open val id: String = "ID",

    @SerialName("path")
    open var path: String = "/",

    @SerialName("title")
    open val title: String = "Title",

    @SerialName("body")
    open val body: String? = "Body",

    @SerialName("created")
    open val created: String = "2022-01-07",

    @SerialName("read")
    open var read: String? = null,

    @SerialName("type")
    open val type: String = BROADCAST_TRANSIENT,

    @SerialName("event")
    open var event: String? = null,

    @SerialName("action")
    open var action: String? = ACTION_GLOBAL

) {
    /**
     * Declared in the class body, so it starts as null after construction and holds raw JSON until
     * toResponse decodes it.
     */
    @SerialName("response")
    open var response: JsonElement? = null

    inline fun <reified T> toResponse(): T {
        val codec = JsonProvider.json
        // Throws NullPointerException when response is null, so callers must check it before
        // calling toResponse.
        val response = this.response!!
        return codec.decodeFromJsonElement(response)
    }

    companion object {
        const val BROADCAST_TRANSIENT = "TRANSIENT"
        const val ACTION_GLOBAL = "notifications.global"
        const val ACTION_ALARM_OFF = "alarms.off"
        const val ACTION_TRANSPORT_ACTIVITY = "transports.activity"
        const val BROADCAST_PERSISTENT = "PERSISTENT"
    }

}
