package options

import androidx.compose.runtime.mutableStateOf
import capacity.TransportRecordCapacity

/**
 * Una respuesta a "¿Qué tan lleno viene?": id es la capacidad que guarda el registro, con la
 * etiqueta y el color de su nivel de aforo.
 */
class SelectableOption(val id: Int, val label: String, val color: Long) {
    companion object {
        /** Las opciones por capacidad, en el orden de los niveles (BAJO, MEDIO, ALTO). */
        val optionMap = mutableStateOf(TransportRecordCapacity.entries.associate { it.capacity to SelectableOption(it.capacity, it.label, it.color) })
    }
}
