/*
 * Registers the state's sensor listener for each listed sensor type at the fastest delay, but only
 * when rotation is on and a sensor manager exists.
 */
package com.solnedex.jalvirix.core.tools.map

import android.hardware.SensorManager
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState

fun registerRotationSensors(
    rotator: Boolean,
    state: CustomMapState
) {
    if (rotator)
        state.sensorManager?.let { manager ->
            state.sensorTypes.forEach { type -> manager.registerListener(state.sensorListener, manager.getDefaultSensor(type), SensorManager.SENSOR_DELAY_FASTEST) }
        }
}
