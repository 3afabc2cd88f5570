package input.velocity

import androidx.compose.ui.input.pointer.HistoricalChange as b_2
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.PointerInputChange as l_2
import checks.Preconditions
import geometry.MatrixUtils
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Velocity math utilities.
 */
object VelocityMath {
    /**
     * Adds the positions of [event] and of its historical changes, combined with [offset],
     * to the axis trackers of [tracker].
     * The trackers are reset when the pointer goes down, or when it goes up more than
     * 40 ms after the last recorded event.
     * @param tracker The tracker to update.
     * @param event The pointer change to add.
     * @param offset The packed offset combined with each position.
     */
    fun updateVelocity(
        tracker: VelocityTracker2D,
        event: l_2,
        offset: Long,
    ) {
        // The x and y axes are kept in separate trackers, and every position below feeds both of
        // them with the same timestamp.
        val xTracker = tracker.xAxis
        val yTracker = tracker.yAxis

        // Clearing both sample rings and the timestamp means the next fit sees only samples from
        // this event onward.
        if (event.changedToDownIgnoreConsumed()) {
            xTracker.samples.fill(null)
            xTracker.index = 0
            yTracker.samples.fill(null)
            yTracker.index = 0
            tracker.lastTimestamp = 0
        }

        if (!event.changedToUpIgnoreConsumed()) {
            // A missing history counts as empty, so only the event's own position is added.
            val historical = event.historical ?: emptyList()
            // Historical changes are added before the event's own position, so the current sample
            // is always the last one stored on each axis.
            for (i in historical.indices) {
                val change: b_2 = historical[i]
                val position =
                    MatrixUtils.applyMatrix(
                        change.position,
                        offset,
                    )
                // the high 32 bits hold x, the low 32 bits hold y
                xTracker.addSample(Float.fromBits((position shr 32).toInt()), change.uptimeMillis)
                yTracker.addSample(Float.fromBits((position and 0xffffffffL).toInt()), change.uptimeMillis)
            }

            val position = MatrixUtils.applyMatrix(event.position, offset)
            xTracker.addSample(Float.fromBits((position shr 32).toInt()), event.uptimeMillis)
            yTracker.addSample(Float.fromBits((position and 0xffffffffL).toInt()), event.uptimeMillis)
        }

        // This gap is measured before lastTimestamp is overwritten below. For example, an event at
        // 1100 after one at 1050 is 50 ms apart, which is more than 40, so both axes are cleared.
        if (event.changedToUpIgnoreConsumed() && event.uptimeMillis - tracker.lastTimestamp > 40) {
            xTracker.samples.fill(null)
            xTracker.index = 0
            yTracker.samples.fill(null)
            yTracker.index = 0
            tracker.lastTimestamp = 0
        }
        // This is set on every call, even right after a reset, so the next gap is measured from
        // this event.
        tracker.lastTimestamp = event.uptimeMillis
    }

    /**
     * The loop runs over a's length, so b must be at least as long as a.
     */
    fun dot(a: FloatArray, b: FloatArray): Float {
        var sum = 0f
        for (i in a.indices) {
            sum += a[i] * b[i]
        }
        return sum
    }

    /**
     * Fits a polynomial of degree at most 2 to the given points by least squares.
     * @param x The x values of the points.
     * @param y The y values of the points.
     * @param count The number of points.
     * @param outPoly The output polynomial coefficients.
     */
    fun fitPolynomial(x: FloatArray, y: FloatArray, count: Int, outPoly: FloatArray) {
        // With zero points the degree below would be -1, so an empty input is rejected up front.
        if (count == 0) {
            Preconditions.failRequirement("At least one point must be provided")
        }

        // The degree is capped by the point count: 1 point gives a constant, 2 points a line, and
        // 3 or more a quadratic. outPoly needs at least n entries.
        val degree = min(2, count - 1)
        val n = degree + 1

        // matrix[i][axis] = x[axis] ^ i for i = 0 ... degree
        val matrix = Array(n) { FloatArray(count) }
        // Each column holds the powers of one x. For example, x = 2 gives 1, 2, 4 down rows 0 to
        // 2.
        for (axis in 0 until count) {
            var row = matrix[0]
            val x = x[axis]
            row[axis] = 1f
            for (i in 1 until n) {
                row = matrix[i - 1]
                matrix[i][axis] = row[axis] * x
            }
        }

        // q[i] = row i of matrix, orthonormalized against q[0] ... q[i - 1]
        // r[i][j] = dot(q[i], matrix[j]) whenever j >= i
        val q = Array(n) { FloatArray(count) }
        val r = Array(n) { FloatArray(n) }
        for (i in 0 until n) {
            val q_i = q[i]
            System.arraycopy(matrix[i], 0, q_i, 0, count)
            // Gram-Schmidt step: subtract the projection onto each q_j that is already normalised.
            for (j in 0 until i) {
                val q_j: FloatArray = q[j]
                val dot = dot(q_i, q_j)
                for (k in 0 until count) {
                    q_i[k] -= dot * q_j[k]
                }
            }

            var norm = sqrt(dot(q_i, q_i)).toDouble().toFloat()
            // The floor avoids dividing by zero when rows are dependent, for example when every x
            // is equal. Such a q_i then stays near zero.
            if (norm < 0.000001f) norm = 0.000001f
            val invNorm = 1.0f / norm
            for (k in 0 until count) {
                q_i[k] *= invNorm
            }

            val r_i = r[i]
            for (j in 0 until n) {
                // Entries below the diagonal are zero, so r is upper triangular and can be solved
                // by back substitution.
                r_i[j] = if (j < i) {
                    0f
                } else {
                    dot(q_i, matrix[j])
                }
            }
        }

        // b = Q' * y
        // Qt = q transposed
        // solve R * b = Qt * y
        for (i in degree downTo 0) {
            // Rows are solved from the highest degree down, so every outPoly[j] with j > i is
            // already known here.
            val r_i = r[i]
            var sum = dot(q[i], y)
            for (j in degree downTo i + 1) {
                sum -= r_i[j] * outPoly[j]
            }
            outPoly[i] = sum / r_i[i]
        }
    }
}
