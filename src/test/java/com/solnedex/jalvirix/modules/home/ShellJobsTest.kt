/*
 * Runs two Robolectric checks on the home shell against the SignedInBackend server that
 * SignedInTest provides. The first check changes the server's city status and starts
 * LoginActivity. It then reads the AlertDialog that the status check raises. The status object is
 * shared through SignedInBackend.server, so a finally block always puts the original back. The
 * second check starts the home screen as a guest through HomeScreen helpers, opens the account tab
 * and compares the menu entries shown with HomeScreen.menu.
 */
package com.solnedex.jalvirix.modules.home

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.login.LoginActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The home shell: the server status check on resume, and the account menu a guest sees. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShellJobsTest : SignedInTest() {
    @Test fun anUnsupportedVersionAsksForTheUpdateOnResume() {
        val data = SignedInBackend.server.city.data
        val status = data.status
        // Adding a pair to a JsonObject builds a new map in which lastVersion replaces any
        // existing key. The old object stays in status so it can be restored.
        data.status = JsonObject(status + ("lastVersion" to JsonPrimitive("13.0.0")))
        try {
            // FirebaseApp is initialized before the activity is built, in the same order
            // LoginScreenTest.open uses.
            com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
            Robolectric.buildActivity(LoginActivity::class.java).setup()
            // The main looper is advanced so the status answer can arrive and the dialog can show
            // before it is read.
            HomeScreen.step()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("Error de Conexión al Servidor", shadowOf(dialog).title)
            assertEquals("Actualizar", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
            assertEquals("No, Gracias", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        } finally {
            data.status = status
        }
    }

    @Test fun aGuestSeesOnlyTheGuestMenuAndNoProfile() {
        val home = HomeScreen.startAsGuest()
        HomeScreen.account(home)
        // The filter keeps only texts that appear in HomeScreen.menu, in screen order. The guest
        // menu must therefore be exactly these three entries, in this order.
        assertEquals(listOf("Información", "Cuéntanos", "Ingresar"), HomeScreen.texts(home).filter { it in HomeScreen.menu })
        // A guest's header opens no profile.
        HomeScreen.click(HomeScreen.root(home.window.decorView), "Invitado")
        // Ingresar still shows after the header click, so the account menu stayed in place.
        assertTrue("Ingresar" in HomeScreen.texts(home))
    }
}
