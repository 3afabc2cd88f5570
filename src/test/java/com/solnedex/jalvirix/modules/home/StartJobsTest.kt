package com.solnedex.jalvirix.modules.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The app's start: a saved token takes LoginActivity on to the home view, which the server's setup fills. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest : SignedInTest() {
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
