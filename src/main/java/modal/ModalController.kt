package modal

import androidx.compose.runtime.mutableStateOf

/**
 * Which modal the home screen shows over the map: current holds its key (such as
 * TransportReportModal), null while none is open.
 */
class ModalController {
    val current = mutableStateOf<Any?>(null)

    fun show(modal: Any?) {
        current.value = modal
    }

    fun close() {
        current.value = null
    }
}

/**
 * Key of the transport report sheet ("Reportando transportes") in ModalController.current.
 */
object TransportReportModal
