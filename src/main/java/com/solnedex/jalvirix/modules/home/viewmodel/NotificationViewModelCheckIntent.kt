package com.solnedex.jalvirix.modules.home.viewmodel

import com.solnedex.jalvirix.shared.api.ApiSuccess

// Loads the notification by id and adds it to the front of the stored list.
internal suspend fun NotificationViewModel.checkIntent(notificationId: String) {
        // Only an ApiSuccess adds anything; any other response leaves the stored list unchanged.
        when(val response = notificationRepository.repository.read(notificationId)){
            is ApiSuccess -> {
                val body = response.data
                notificationRepository.addSingleFromId(body)
            }
            else -> {

            }
        }
    }
