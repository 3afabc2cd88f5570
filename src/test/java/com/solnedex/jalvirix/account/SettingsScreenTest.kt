package com.solnedex.jalvirix.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Ajustes (/settings) from the home drawer, against the stand-in server; saving goes back to the map. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class SettingsScreenTest : SignedInTest() {
    /** The state key holds on the control that holds text. */
    private fun <T> of(text: String, key: SemanticsPropertyKey<T>): T = AccountDrawer.nodes().first { n ->
        key in n.config && HomeScreen.all(n).any { m -> m.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.config[key]

    @Test fun changedSettingsAreSavedOnTheServerAndShownAgain() {
        AccountDrawer.open("Ajustes")
        AccountDrawer.click("Menor caminata")
        AccountDrawer.click("Combi")
        // The walk to the stop: the slider's first stop, 5 min.
        AccountDrawer.nodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(0f)
        AccountDrawer.clickDescribed("icon right")

        val lucia = SignedInBackend.server.city.user(1)
        AccountDrawer.waitFor("the settings on the server") { lucia.setting.search.filter == 40 }
        assertEquals(5, lucia.setting.search.maxDurationSource)
        assertEquals(listOf(1, 3), lucia.setting.search.vehicles)

        // Saving goes back to the map tab (the middle one of five).
        AccountDrawer.waitFor("the map tab") { HomeScreen.tabs(HomeScreen.root(AccountDrawer.home.window.decorView)).map { it.config.getOrNull(SemanticsProperties.Selected) } == listOf(false, false, true, false, false) }
        HomeScreen.account(AccountDrawer.home)
        AccountDrawer.click("Ajustes")
        assertEquals(true, of("Menor caminata", SemanticsProperties.Selected))
        assertEquals(ToggleableState.Off, of("Combi", SemanticsProperties.ToggleableState))
        assertEquals(ToggleableState.On, of("Micro", SemanticsProperties.ToggleableState))
        assertTrue("Hacia el Transporte: 5 min." in AccountDrawer.texts())
    }
}
