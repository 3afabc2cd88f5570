package com.solnedex.jalvirix.journey

import androidx.compose.ui.semantics.SemanticsActions
import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The explorer panel's journey button opens the selected journey's details. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JourneyDetailsTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun thePanelsJourneyButtonOpensTheDetailsOfTheSelectedJourney() {
        explorer.start()
        explorer.choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        explorer.choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
        // The panel's buttons stand in one column at the map's right edge: the companies, then the journey's own.
        val buttons = explorer.nodes().filter { SemanticsActions.OnClick in it.config && it.children.isEmpty() && it.size.width == it.size.height }
        val column = buttons.groupBy { it.boundsInRoot.right }.maxBy { it.value.size }.value
        column.sortedBy { it.boundsInRoot.top }[1].config[SemanticsActions.OnClick].action!!.invoke()
        repeat(30) { if ("DETALLE DEL TRAYECTO" !in explorer.texts()) explorer.step() }
        val journey = explorer.main().journeyState.getSelectedJourney()!!
        val texts = explorer.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("DETALLE DEL TRAYECTO", "Cerca de ${journey.getEstimatedDuration()} min.", "Indicaciones:", journey.ticketPriceText)))
    }
}
