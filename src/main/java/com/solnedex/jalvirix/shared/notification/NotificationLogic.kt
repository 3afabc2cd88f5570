package com.solnedex.jalvirix.shared.notification

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.models.Notification

class NotificationLogic {

    val repository = NotificationRepository()

    val notifications = mutableStateOf(emptyList<Notification>())
    val loading = mutableStateOf(false)

    /**
     * True while any stored notification has no read date.
     */
    val hasUnread = derivedStateOf { notifications.value.any { it.read == null } }

    /**
     * Puts a notification loaded by its id at the front of the stored list.
     */
    fun addSingleFromId(notification: Notification) {
        notifications.value = listOf(notification) + notifications.value
    }

    suspend fun refresh() {
        loading.value = true
        // On any non-success result the previous list is kept; only the loading flag is reset.
        when (val result = repository.get()) {
            is ApiSuccess -> {
                notifications.value = result.data
            }
            else -> {
            }
        }
        loading.value = false
    }

    suspend fun select(notification: Notification) {
        when (val result = repository.read(notification.id)) {
            is ApiSuccess -> {
                // Fields are set on the given object in place; the notifications state value is
                // not reassigned.
                notification.path = result.data.path
                notification.read = result.data.read
            }
            else -> {
            }
        }
    }
}
