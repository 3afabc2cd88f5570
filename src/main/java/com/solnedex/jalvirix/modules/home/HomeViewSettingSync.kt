/*
 * Copies the user's stored search preferences into the settings screen state and keeps every other
 * field of the current setting data.
 */
package com.solnedex.jalvirix.modules.home

import androidx.compose.runtime.State
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.MaxDuration
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingData
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState

internal suspend fun HomeViewSettingSync(
    accountSetting: State<User>,
    settingsState: SettingState
) {
    val currentSearchPreferences = accountSetting.value.searchSetting

    val currentSettingState: SettingData = settingsState.getSettingState()

    val publicTransportation = currentSearchPreferences.vehicles

    // A stored duration d becomes (d - 5) / 5, so 5 gives 0 and 30 gives 5; the target duration
    // below is converted the same way.
    val originMaxTime = MaxDuration((accountSetting.value.searchSetting.maxDurationSource - 5.0f) / 5.0f)

    val destinationMaxTime = MaxDuration((accountSetting.value.searchSetting.maxDurationTarget - 5.0f) / 5.0f)

    val filterType = accountSetting.value.searchSetting.filter

    // A new copy is assigned, so all four search fields change in one write.
    settingsState.dataState.value = currentSettingState.copy(
        selectedVehicles = publicTransportation,
        maxDurationSource = originMaxTime,
        maxDurationTarget = destinationMaxTime,
        filterType = filterType
    )
}
