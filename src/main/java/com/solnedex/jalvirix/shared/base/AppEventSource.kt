package com.solnedex.jalvirix.shared.base

import kotlinx.serialization.json.jsonObject
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import serialization.JsonProvider

/**
 * Reads the backend's event channel: each message's data is an AppEvent, its payload under
 * "response".
 */
internal class AppEventSource(private val onEvent: (AppEvent) -> Unit) : EventSourceListener() {
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        val json = JsonProvider.json
        val element = json.parseToJsonElement(data)
        val event = json.decodeFromJsonElement(AppEvent.serializer(), element)
        event.response = element.jsonObject["response"]
        onEvent(event)
    }
}
