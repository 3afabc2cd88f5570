/*
 * Changes one field of the state's setting data per call: it reads the current value with
 * getSettingState, copies it with the field that kind picks replaced by the argument, and assigns
 * the copy to dataState.value, leaving the other fields as they were.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting

// Replaces one field of the current setting data; [kind] selects the field
class SettingDataUpdater(
    @JvmField val state: SettingState,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kind 0 sets selectedVehicles, 1 maxDurationSource, 2 maxDurationTarget, and any other
        // kind filterType; an argument of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val list = value as List<Int>
                val data = state.getSettingState().copy(selectedVehicles = list)
                state.dataState.value = data
                return Unit
            }
            1 -> {
                val maxDuration = value as MaxDuration
                val data = state.getSettingState().copy(maxDurationSource = maxDuration)
                state.dataState.value = data
                return Unit
            }
            2 -> {
                val maxDuration = value as MaxDuration
                val data = state.getSettingState().copy(maxDurationTarget = maxDuration)
                state.dataState.value = data
                return Unit
            }
            else -> {
                val filterType = value as Int
                val data = state.getSettingState().copy(filterType = filterType)
                state.dataState.value = data
                return Unit
            }
        }
    }
}
