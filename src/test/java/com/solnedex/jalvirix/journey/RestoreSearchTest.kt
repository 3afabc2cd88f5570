/*
 * Takes a journey in one explorer, then starts a second one and checks that its new main state is
 * taken, selects the same journey by uuid and shows the alternatives count.
 */
package com.solnedex.jalvirix.journey

import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A taken journey's search is kept in the app's files: the app opened again comes back with it. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RestoreSearchTest : SignedInTest() {
    @Test fun reopeningTheAppRestoresTheTakenSearch() {
        val explorer = Explorer()
        val main = explorer.withJourney()
        explorer.toggleTaken()
        val journey = main.journeyState.getSelectedJourney()!!

        val again = Explorer().apply { start() }
        val restored = again.main()
        assertNotSame(main, restored)
        // Both values sit in one list, so a failure shows the taken flag and the uuid together.
        assertEquals(listOf(true, journey.uuid), listOf(restored.journeyState.isTaken(), restored.journeyState.getSelectedJourney()?.uuid))
        assertTrue(again.texts().toString(), "1 Rutas alternativas" in again.texts())
    }
}
