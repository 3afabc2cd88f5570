/*
 * Opens the first route card's line detail, picks the tariff-update option of its suggestion flow
 * and confirms sending. It then checks that the stub server received exactly one suggestion
 * carrying the line's id, the tariffs subject and the option's body text. Fields print as JSON, so
 * strings compare with their quotes.
 */
package com.solnedex.jalvirix.line

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** "Cuéntanos" on a route card's line: the chosen option's suggestion reaches the server with the line's id. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LineSuggestionTest : SignedInTest() {
    @Test fun aLineSuggestionWithAnOptionReachesTheServerWithTheLinesId() {
        val explorer = LineJourney.openDetails()
        val lineId = LineJourney.openFirstLine(explorer)

        explorer.click("Cuéntanos")
        explorer.click("Actualizar tarifas")
        // The option row is selected; the button goes on to the suggestion form.
        assertTrue(explorer.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Selected) == true && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Actualizar tarifas" } == true } })
        explorer.click("CONTINUAR")
        explorer.click("ENVIAR")
        val dialog = HomeScreen.root(ShadowDialog.getLatestDialog().window!!.decorView)
        HomeScreen.click(dialog, "Sí")
        val server = SignedInBackend.server
        // Steps until a suggestion arrives, sleeping 20 ms on each pass even after it does, for at
        // most 100 passes; the send completes on other threads.
        repeat(100) { if (server.city.suggestions.isEmpty()) explorer.step(); Thread.sleep(20) }

        val sent = server.city.suggestions.single()
        // The line id is a JSON number, so its text carries no quotes.
        assertEquals("$lineId", sent["lineId"].toString())
        assertEquals("\"Tarifas\"", sent["subject"].toString())
        assertTrue(sent["body"].toString(), "las tarifas han cambiado y ahora son:" in sent["body"].toString())
    }
}
