package com.solnedex.jalvirix.line

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.journey.Explorer

/** A journey searched in the explorer and its details opened, for the line jobs that start from its route card. */
internal object LineJourney {
    /** Starts the explorer signed in, selects a journey and opens its details; answers the explorer. */
    fun openDetails(): Explorer {
        val explorer = search()
        explorer.click("Detalle")
        repeat(30) { if ("DETALLE DEL TRAYECTO" !in explorer.texts()) explorer.step() }
        return explorer
    }

    /** Starts the explorer signed in and searches a journey, which comes selected on the map. */
    fun search() = Explorer().apply {
        start()
        choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
    }

    /** Clicks the picture of the first route card in the journey's details (the card's line); answers that line's id. */
    fun openFirstLine(explorer: Explorer): Int {
        val lineId = explorer.main().journeyState.getSelectedJourney()!!.stages.flatMap { it.steps }.firstNotNullOf { it.route }.road.lineId
        val card = explorer.nodes().first { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
        }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(30) { if ("DETALLE DE LA LÍNEA" !in explorer.texts()) explorer.step() }
        return lineId
    }

    /** The stub server's company serving the line with this id. */
    fun company(lineId: Int) = SignedInBackend.server.city.data.companies.first { c -> c.lines.any { it.id == lineId } }
}
