package capacity

/**
 * Niveles de aforo de un transporte reportado: la capacidad guardada en un registro o reporte
 * (15 = "MEDIO", el valor por defecto), su etiqueta y el color del punto que la acompaña.
 */
enum class TransportRecordCapacity(val capacity: Int, val label: String, val color: Long) {
    LOW(5, "BAJO", 0xFF4CAF50),
    MEDIUM(15, "MEDIO", 0xFFFFA000),
    HIGH(25, "ALTO", 0xFFD32F2F);

    companion object {
        /** Nivel según la capacidad reportada. */
        val byCapacity: Map<Int, TransportRecordCapacity> = entries.associateBy { it.capacity }
    }
}
