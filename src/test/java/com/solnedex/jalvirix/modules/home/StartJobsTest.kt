package com.solnedex.jalvirix.modules.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInBackend
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    private fun startSignedIn(): List<Boolean> =
        HomeScreen.tabs(HomeScreen.root(HomeScreen.startSignedIn().window.decorView)).map { it.config.getOrNull(SemanticsProperties.Selected)!! }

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
