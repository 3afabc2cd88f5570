package modal

import androidx.compose.runtime.mutableStateOf

/**
 * Which modal the home screen shows over the map: current holds its key (such as
 * TransportReportModal), null while none is open.
 */
class ModalController {
    val current = mutableStateOf<Any?>(null)

    /** Opens a modal by its key, or by its index in the home's modals (0: the transport report sheet, from the map's button). */
    fun show(modal: Any?) {
        current.value = if (modal is Int) listOf<Any>(TransportReportModal).getOrNull(modal) else modal
    }

    fun close() {
        current.value = null
    }
}

/**
 * Key of the transport report sheet ("Reportando transportes") in ModalController.current.
 */
object TransportReportModal
