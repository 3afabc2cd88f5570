package shake

/**
 * Quien reacciona cuando se sacude el equipo (MotionSensorListener en modo de sacudida).
 */
interface ShakeHandler {
    fun onShake()
}
