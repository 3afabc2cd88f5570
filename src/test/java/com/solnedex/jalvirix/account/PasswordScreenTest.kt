/*
 * Changes user 1's password from the profile's SEGURIDAD tab, first with a wrong current password
 * and then with the right one, reading the stored password on the server after each try.
 */
package com.solnedex.jalvirix.account

import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The password change (/profile, SEGURIDAD tab) from the account header, against the stand-in server. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class PasswordScreenTest : SignedInTest() {
    /**
     * Fills the three password fields, saves and confirms the dialog; only the current password
     * varies between calls.
     */
    private fun change(current: String) {
        AccountDrawer.type("Contraseña Actual:", current)
        AccountDrawer.type("Nueva Contraseña:", "secreto456")
        AccountDrawer.type("Repetir Contraseña:", "secreto456")
        AccountDrawer.click("Guardar")
        AccountDrawer.click("Sí")
    }

    @Test fun aWrongCurrentPasswordShowsTheServersErrorARightOneChangesIt() {
        AccountDrawer.open("Lucía Ramírez")
        AccountDrawer.click("SEGURIDAD")
        val lucia = SignedInBackend.server.city.user(1)

        change("equivocada")
        AccountDrawer.waitFor("the server's error") { "La contraseña actual no es correcta." in AccountDrawer.texts() }
        // The refused change leaves the old password in place.
        assertEquals("secreto123", lucia.password)

        change("secreto123")
        AccountDrawer.waitFor("the new password on the server") { lucia.password == "secreto456" }
    }
}
