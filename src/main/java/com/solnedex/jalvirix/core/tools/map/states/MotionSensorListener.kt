/*
 * Turns sensor events into one of two effects, chosen by the mode fixed at construction. Mode 0 is
 * built from a CustomMapState and converts rotation-vector readings into a heading stored in that
 * state's headingState. Mode 1 comes from the no-argument constructor and leaves owner null; once
 * owner is set to a ShakeHandler, accelerometer readings whose magnitude passes a threshold call
 * onShake. Shake handling is skipped while CrashShield shields this listener, and any throwable is
 * recorded there.
 */
package com.solnedex.jalvirix.core.tools.map.states

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash.CrashShield
import shake.ShakeHandler
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Modo 0: atualiza a direção do [CustomMapState]; outros modos: detecta quando o aparelho é sacudido.
 */
class MotionSensorListener private constructor(val mode: Int) : SensorEventListener {
    constructor() : this(1)
    constructor(mapState: CustomMapState) : this(0) {
        owner = mapState
    }
    var owner: Any? = null
    override fun onSensorChanged(event: SensorEvent) {
        when(mode) {
            0 -> {
                val rotMat = FloatArray(16); val orientationVals = FloatArray(3)
                with(owner as CustomMapState) {
                    val oldVal = headingState
                    if (sensorTypes.contains(event.sensor.type)) {
                        SensorManager.getRotationMatrixFromVector(rotMat, event.values)
                        SensorManager.getOrientation(rotMat, orientationVals)
                        // Azimuth comes back in radians from -π to π, so the heading spans -180 to
                        // 180 degrees.
                        val newVal = Math.toDegrees(orientationVals[0].toDouble()).toFloat()
                        val isChanged = abs(newVal - oldVal.floatValue) > 5f
                        // Updates only on moves over 5 degrees: a move from 10 to 14 stays at 10,
                        // while 10 to 16 is stored.
                        if (isChanged) oldVal.floatValue = newVal
                    }
                }
            }
            else -> {
                if (!CrashShield.isShielded(this)) {
                    try {
                        val state = owner as ShakeHandler?
                        if (state != null) {
                            val (x, y, z) = event.values
                            // Aceleração em unidades de gravidade terrestre.
                            val gX = (x / 9.80665f).toDouble()
                            val gY = (y / 9.80665f).toDouble()
                            val gZ = (z / 9.80665f).toDouble()
                            if (sqrt(gX * gX + gY * gY + gZ * gZ) > 2.3) {
                                state.onShake()
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(this, e)
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
