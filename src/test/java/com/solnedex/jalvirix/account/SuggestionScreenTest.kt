package com.solnedex.jalvirix.account

import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Cuéntanos (/suggestions) from the home drawer, against the stand-in server. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class SuggestionScreenTest : SignedInTest() {
    private fun send() {
        AccountDrawer.click("ENVIAR")
        AccountDrawer.click("Sí")
    }

    @Test fun anEmptySuggestionIsRefusedAWrittenOneReachesTheServer() {
        AccountDrawer.open("Cuéntanos")
        val sent = SignedInBackend.server.city.suggestions

        AccountDrawer.type("Mensaje:", "")
        send()
        AccountDrawer.waitFor("the server's answer") { AccountDrawer.texts().none { it == "Procesando" || it == "¿Seguro de enviar?" } }
        assertTrue(sent.isEmpty())
        // The server's refusal stays on the field and shows once it holds a text.
        AccountDrawer.type("Mensaje:", "El paradero de la plaza no tiene techo.")
        assertTrue("El campo mensaje es obligatorio." in AccountDrawer.texts())

        send()
        AccountDrawer.waitFor("the suggestion on the server") { sent.any { "techo" in it["body"].toString() } }
    }
}
