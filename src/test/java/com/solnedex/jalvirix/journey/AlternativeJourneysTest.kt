/*
 * Searches between two places joined by two lines, picks the other journey from the alternative
 * routes sheet and checks that it becomes the selected one.
 */
package com.solnedex.jalvirix.journey

import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Two lines join Plaza de Armas and Avenida España: the alternative routes sheet lists both and switches the journey. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AlternativeJourneysTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun theAlternativeRoutesSheetSwitchesTheJourney() {
        explorer.start()
        explorer.choose("¿De dónde vas a salir?", "Plaza", "Plaza de Armas")
        explorer.choose("¿A dónde deseas ir?", "España", "Avenida España")
        explorer.click("2 Rutas alternativas")
        val main = explorer.main()
        val first = main.journeyState.getSelectedJourney()!!
        // single fails unless the search holds exactly two journeys.
        val other = main.session.searchQuery.journeys.value.single { it.uuid != first.uuid }
        explorer.click("Combi B")
        // Steps the looper at most 30 times, stopping once the selection leaves the first journey.
        repeat(30) { if (main.journeyState.getSelectedJourney()?.uuid == first.uuid) explorer.step() }
        // The two journeys must differ in their second stage.
        assertNotEquals(first.stages[1].description, other.stages[1].description)
        assertEquals(other.uuid, main.journeyState.getSelectedJourney()?.uuid)
    }
}
