/*
 * Drives the explorer through a two-place search, opens the journey details and checks the sheet's
 * header, duration, price and directions label. It also checks that each walk, the line card and
 * the boarding and alighting cards are laid out with nonzero size. Expected texts are read back
 * from the selected journey in the main state, so the test follows whichever journey the search
 * selects.
 */
package com.solnedex.jalvirix.journey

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
        explorer.click("Detalle")
        // Steps at most 30 times and stops early once the details header shows; if it never shows,
        // the assertion below fails with every on-screen text as its message.
        repeat(30) { if ("DETALLE DEL TRAYECTO" !in explorer.texts()) explorer.step() }
        val journey = explorer.main().journeyState.getSelectedJourney()!!
        val texts = explorer.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("DETALLE DEL TRAYECTO", "Cerca de ${journey.getEstimatedDuration()} min.", "Indicaciones:", journey.ticketPriceText)))
        // Each walk's text and time, the line card and the boarding and alighting cards take room on screen.
        val line = journey.stages.flatMap { it.steps }.firstNotNullOf { it.route }.road.line
        val shown = journey.stages.filter { it.isWalking }.flatMap { listOf(it.description, it.durationText) } +
            listOf(line.transportNameText, line.company.name, "Sube al transporte.", "Baja del transporte.")
        shown.forEach { text ->
            val bounds = explorer.node(text).boundsInRoot
            assertTrue("$text at $bounds", bounds.width > 0f && bounds.height > 0f)
        }
    }
}
