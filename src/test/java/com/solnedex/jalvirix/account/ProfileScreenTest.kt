package com.solnedex.jalvirix.account

import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.modules.home.HomeScreen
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
        // Not a user just created through social sign-in: once saved, the profile stays open until back.
        AccountDrawer.waitFor("the saved toast") { ShadowToast.getTextOfLatestToast() == AccountDrawer.home.getString(R.string.successfully_updated) }
        HomeScreen.step(5)
        assertTrue("GUARDAR" in AccountDrawer.texts())
        AccountDrawer.clickDescribed("back")
        AccountDrawer.waitFor("the name in the account header") { AccountDrawer.texts().containsAll(listOf("Lucía Ramos", "Ajustes")) }
    }
}
