/*
 * Forwards one untyped argument to a callback chosen by kind, casting it to Step or Line first.
 */
package app.compose

import actions.SheetActions as JourneyState
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Step

class ActionForwarder(private val callbacks: JourneyState, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Kinds 0 and 1 both go to onStepClick; any other kind opens a Line.
        when (kind) {
            0 -> callbacks.onStepClick(p1 as Step)
            1 -> callbacks.onStepClick(p1 as Step)
            else -> callbacks.openLine(p1 as Line)
        }
    }
}
