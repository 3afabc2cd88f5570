package com.solnedex.jalvirix.push

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.journey.Explorer
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.managers.place.Site
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The server's advertisement for the user's site, shown over the map. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdvertisementTest : SignedInTest() {
    @Test fun theAdvertisementForTheUsersSiteShows() {
        val app = Explorer().apply { start() }
        // The fused provider's answer, as the map hands it on: the user is at the Plaza de Armas.
        app.tables.flatMap { app.remembered(it.compositionGroups) }.filterIsInstance<CustomMapState>().first()
            .onLoadCurrentSite(Site(-8.1115781, -79.0275984, "Plaza de Armas"))
        repeat(30) { if (ShadowDialog.getLatestDialog() == null) app.step() }
        val texts = HomeScreen.all(HomeScreen.root(ShadowDialog.getLatestDialog().window!!.decorView))
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Feria de Trujillo", "Este fin de semana en la Plaza de Armas: música y comida norteña.")))
    }
}
