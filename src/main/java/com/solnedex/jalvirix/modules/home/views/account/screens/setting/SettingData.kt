package com.solnedex.jalvirix.modules.home.views.account.screens.setting

/**
 * An immutable snapshot; SettingDataUpdater stores a copy with one field changed.
 */
data class SettingData(
    val selectedVehicles: List<Vehicle>,
    val vehicles: List<Vehicle>,
    val filters: List<Int>,
    val maxDurationSource: MaxDuration,
    val maxDurationTarget: MaxDuration,
    val filterType : Int
)
