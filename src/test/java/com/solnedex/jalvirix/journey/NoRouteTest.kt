package com.solnedex.jalvirix.journey

import com.solnedex.jalvirix.SignedInBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route search between ends that no line serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    private val explorer = Explorer()

    @Test fun endsNoLineServesShowThatNoRouteWasFound() {
        explorer.start()
        explorer.choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        explorer.choose("¿A dónde deseas ir?", "Buenos Aires", "Playa Buenos Aires Sur")
        repeat(50) { if ("No se encontró una ruta. :(" !in explorer.texts()) explorer.step() }
        assertTrue(explorer.texts().toString(), "No se encontró una ruta. :(" in explorer.texts())
        assertTrue(explorer.main().journeyState.journeys.value.isEmpty())
    }
}
