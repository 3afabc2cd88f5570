/*
 * Keeps a Setup in Compose state, seeded by the constructor and read through getSetup.
 */
package com.solnedex.jalvirix.shared.setup

import androidx.compose.runtime.mutableStateOf

import com.solnedex.jalvirix.shared.api.ApiSuccess

class SetupLogic(setup: Setup){

    val api = SetupRepository()
    private val setupState = mutableStateOf(setup)

    suspend fun fetch() {
        // Any response that is not ApiSuccess is ignored, so the previous setup stays in place.
        when(val response = api.fetch()) {
            is ApiSuccess -> {
                setupState.value = response.data
            }
            else -> {}
        }
    }

    fun getSetup():Setup{
        return setupState.value
    }

}
