package com.solnedex.jalvirix.account

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Información (/about) from the home drawer, against the stand-in server. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class AboutScreenTest : SignedInTest() {
    /** What the button hands the system on a tap. */
    private fun started(button: Int): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        val nodes = AccountDrawer.nodes()
        val from = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Haz que tus amigos") } }
        // The share buttons, the update button, then Facebook and Instagram.
        nodes.drop(from).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }[button].config[SemanticsActions.OnClick].action!!.invoke()
        HomeScreen.step(5)
        return app.nextStartedActivity
    }

    @Test fun pageShowsTheServersStatusAndTheButtonsHandTheirIntents() {
        AccountDrawer.open("Información")
        val status = SignedInBackend.server.city.data.status.mapValues { it.value.toString().trim('"') }
        AccountDrawer.waitFor("the server's admin e-mail") { status["adminEmail"] in AccountDrawer.texts() }

        val whatsApp = started(0)!!
        assertEquals(Intent.ACTION_SEND, whatsApp.action)
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(status["fbPage"]!!))
        // The Facebook SDK set up as on a device: the app id comes with the host's manifest, INTERNET is granted at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        FacebookSdk.setApplicationId("1000000000000001")
        FacebookSdk.setClientToken("stub")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // Without the Facebook app, the share opens in the SDK's web dialog.
        assertEquals(FacebookActivity::class.java.name, started(1)!!.component!!.className)
        assertEquals(Intent.ACTION_VIEW to Uri.parse(status["fbPage"]), started(3)!!.let { it.action to it.data })
        assertEquals(Intent.ACTION_VIEW to Uri.parse(status["igPage"]), started(4)!!.let { it.action to it.data })
    }
}
