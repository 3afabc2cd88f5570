package input.velocity

/**
 * Pointer positions over time, one tracker per axis, filled by VelocityMath.updateVelocity.
 */
class VelocityTracker2D {
    val xAxis = AxisSamples()
    val yAxis = AxisSamples()

    // Uptime in milliseconds of the last event added, 0 after a reset
    var lastTimestamp: Long = 0
}

/**
 * One position and the uptime in milliseconds it was seen at.
 */
class AxisSample(val time: Long, val value: Float)

/**
 * The last 20 samples of one axis in a ring; index is the slot the next sample takes.
 */
class AxisSamples {
    val samples = arrayOfNulls<AxisSample>(20)
    var index = 0

    fun addSample(value: Float, time: Long) {
        samples[index] = AxisSample(time, value)
        index = (index + 1) % samples.size
    }
}
