package actions

import app.journey.state.SearchViewModel
import modal.ModalController

/**
 * Dismiss action of a home modal. Kind 25: the selected journey's detail, closed by clearing the
 * selection. Kind 26: the modal the controller shows (the transport report sheet) is closed.
 */
class ActionLambda(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> (target as SearchViewModel).setSelectedJourney(null)
            26 -> (target as ModalController).close()
        }
    }
}
