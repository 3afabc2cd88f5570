package com.solnedex.jalvirix.journey

import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The explorer tab: the ends of a trip chosen through the place search, then the journeys found between them. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExplorerJobsTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun placesChosenThroughTheSearchAreTheEndsAndTheJourneysFoundShowTheFirstSelected() {
        explorer.start()
        // The ends to choose, and the map panel's report and locate buttons.
        assertEquals(listOf("¿De dónde vas a salir?", "¿A dónde deseas ir?", "Reportar", "Ubicar"), explorer.texts())
        explorer.choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        // A chosen end can be shared: the invite button shows.
        assertEquals(listOf("Mercado de El Porvenir", "¿A dónde deseas ir?", "Reportar", "Invitar", "Ubicar"), explorer.texts())
        explorer.choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
        explorer.step(); explorer.step()
        val search = explorer.main().journeyState
        assertTrue(search.journeys.value.isNotEmpty())
        assertEquals(search.journeys.value.first().uuid, search.getSelectedJourney()!!.uuid)
        assertTrue(explorer.texts().toString(), explorer.texts().containsAll(listOf("Mercado de El Porvenir", "Óvalo Larco", "1 Rutas alternativas")))
    }
}
