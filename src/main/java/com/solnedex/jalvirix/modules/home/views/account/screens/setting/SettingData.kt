/*
 * Immutable record of the setting selections and options; SettingDataUpdater changes it by copying
 * it with one field replaced.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting

import com.solnedex.jalvirix.core.tools.CheckboxOption
import com.solnedex.jalvirix.core.tools.RadioButtonOption

data class SettingData(
    val selectedVehicles: List<Int>,
    val vehicles: List<CheckboxOption>,
    val filters: List<RadioButtonOption>,
    val maxDurationSource: MaxDuration,
    val maxDurationTarget: MaxDuration,
    val filterType : Int
)
