package com.solnedex.jalvirix.account

import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import org.junit.Test
import org.robolectric.annotation.Config

/** Perfil (/profile, from the account header), GENERAL tab, against the stand-in server. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class ProfileScreenTest : SignedInTest() {
    @Test fun changedNameIsOnTheServerAndInTheAccountHeader() {
        val lucia = SignedInBackend.server.city.user(1)
        // A Google account: its name may be corrected here.
        lucia.provider = "google"
        AccountDrawer.open("Lucía Ramírez")
        AccountDrawer.type("Nombre:", "Lucía Ramos")
        AccountDrawer.click("GUARDAR")
        AccountDrawer.click("Sí")

        AccountDrawer.waitFor("the name on the server") { lucia.name == "Lucía Ramos" }
        AccountDrawer.waitFor("the name in the account header") { AccountDrawer.texts().containsAll(listOf("Lucía Ramos", "Ajustes")) }
    }
}
