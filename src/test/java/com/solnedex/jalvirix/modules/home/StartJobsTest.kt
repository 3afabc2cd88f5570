package com.solnedex.jalvirix.modules.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.modules.login.LoginActivity
import java.time.Duration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's start: a saved token takes LoginActivity on to the home view, which the server's setup fills. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    /** Starts the app signed in and answers the home view's bottom menu: one selected flag per tab shown. */
    private fun startSignedIn(): List<Boolean> {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        SignedInBackend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(login.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val root = composeRoot(home.window.decorView)!!.also { it.measureAndLayoutForTest() }
        return tabs(root.semanticsOwner.unmergedRootSemanticsNode).map { it.config.getOrNull(SemanticsProperties.Selected)!! }
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun tabs(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) node.children
        else node.children.flatMap { tabs(it) }

    @Test fun aSavedTokenOpensTheHomeViewOnTheExplorerTab() {
        assertEquals(listOf(false, false, true, false, false), startSignedIn())
    }

    @Test fun theSetupsViewsChooseTheTabs() {
        val data = SignedInBackend.server.city.data
        val setup = data.setup
        data.setup = JsonObject(setup + ("views" to JsonArray(listOf(0, 1, 2, 4).map { JsonPrimitive(it) })))
        try {
            assertEquals(listOf(false, false, true, false), startSignedIn())
        } finally {
            data.setup = setup
        }
    }
}
