/*
 * Checks that a search between ends no line serves shows the not-found message and leaves the
 * journey state's list of journeys empty; the first assertion's message lists the screen's texts.
 */
package com.solnedex.jalvirix.journey

import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The route search between ends that no line serves. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoRouteTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun endsNoLineServesShowThatNoRouteWasFound() {
        explorer.start()
        explorer.searchWithNoRoute()
        assertTrue(explorer.texts().toString(), "No se encontró una ruta. :(" in explorer.texts())
        assertTrue(explorer.main().journeyState.journeys.value.isEmpty())
    }
}
