package geometry

import androidx.compose.ui.geometry.Offset

/**
 * Geometry on packed offsets: the high 32 bits hold x, the low 32 bits hold y, both as float bits.
 */
object MatrixUtils {
    /**
     * Moves [position] by the packed [offset] and returns the result packed the same way.
     */
    fun applyMatrix(position: Offset, offset: Long): Long {
        val x = position.x + Float.fromBits((offset shr 32).toInt())
        val y = position.y + Float.fromBits((offset and 0xffffffffL).toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
