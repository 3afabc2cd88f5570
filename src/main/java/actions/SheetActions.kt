package actions

import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.modules.home.managers.place.Site

/**
 * Acciones del mapa que abren una hoja: el detalle de una línea y el panel de un sitio; un paso del
 * trayecto se muestra en el mapa.
 */
class SheetActions(
    private val onLine: (Line) -> Unit,
    private val onSite: (Site) -> Unit,
    private val onStep: (Step) -> Unit,
) {
    fun openLine(line: Line) = onLine(line)

    fun openSite(site: Site) = onSite(site)

    fun onStepClick(step: Step) = onStep(step)
}
