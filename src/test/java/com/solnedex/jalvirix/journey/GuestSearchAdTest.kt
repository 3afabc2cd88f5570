/*
 * Runs two searches as a guest: the first brings no register prompt, the second does, and
 * answering Sí must start RegisterActivity. Dialogs are found among those Robolectric recorded, by
 * the prompt text in their Compose tree.
 */
package com.solnedex.jalvirix.journey

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The plan's search ad, for a guest: after it the guest is asked to register to see fewer ads, and "Sí" opens the sign-up. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GuestSearchAdTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun afterTheSearchAdAGuestIsAskedToRegister() {
        val prompt = "Regístrese o inicie sesión para reducir los anuncios."
        // The last dialog still showing whose window has a Compose root holding the prompt text,
        // else null.
        fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && HomeScreen.composeRoot(d.window!!.decorView)?.let { _ ->
                HomeScreen.all(HomeScreen.root(d.window!!.decorView)).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == prompt } }
            } == true
        }
        explorer.start(guest = true)
        // The plan's search ad skips the first search.
        explorer.searchWithNoRoute()
        assertEquals(null, dialog())

        explorer.click("Playa Buenos Aires Sur")
        explorer.type("Larco")
        explorer.click("Óvalo Larco")
        // Steps up to 50 times until the prompt shows; if it never does, the throw below reports
        // every dialog shown.
        repeat(50) { if (dialog() == null) explorer.step() }
        val shown = dialog() ?: throw AssertionError("no prompt: " + ShadowDialog.getShownDialogs())
        HomeScreen.click(HomeScreen.root(shown.window!!.decorView), "Sí")
        // The home activity is the context of the explorer's Compose view.
        val home = explorer.root.view.context as android.app.Activity
        // Waits until an activity start is queued; nextStartedActivity then takes it off the
        // queue.
        repeat(20) { if (shadowOf(home).peekNextStartedActivity() == null) explorer.step() }
        assertEquals(RegisterActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
