package com.solnedex.jalvirix.account

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeScreen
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

/** Cuéntanos as a guest sees it; a class of its own, as a second home started in one class stays blank. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class GuestSuggestionScreenTest : SignedInTest() {
    /** A guest has no account to fill them from, so the name and email take what the guest types. */
    @Test fun aGuestTypesTheNameAndEmail() {
        AccountDrawer.home = HomeScreen.startAsGuest()
        HomeScreen.account(AccountDrawer.home)
        AccountDrawer.click("Cuéntanos")

        AccountDrawer.type("Nombre:", "Rosa Vega")
        AccountDrawer.type("Email:", "rosa.vega@correo.pe")
        val typed = AccountDrawer.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(typed.toString(), "Rosa Vega" in typed && "rosa.vega@correo.pe" in typed)
    }
}
