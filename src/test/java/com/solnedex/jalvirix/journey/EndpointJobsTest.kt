package com.solnedex.jalvirix.journey

import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapClickListeners
import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The ends of a trip set by a long-press on the map, and swapped. Both in one start: a second start restores the search. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EndpointJobsTest : SignedInTest() {
    private val explorer = Explorer()

    /** The swap button: the clickable beside the origin's entry. */
    private fun swap() {
        val origin = explorer.node(explorer.texts()[0])
        val entry = generateSequence(origin) { it.parent }.first { SemanticsActions.OnClick in it.config }
        entry.parent!!.children.first { SemanticsActions.OnClick in it.config && it.id != entry.id }.config[SemanticsActions.OnClick].action!!.invoke()
        explorer.step()
    }

    @Test fun aLongPressSetsTheOriginAndSwapExchangesTheEnds() {
        explorer.start()
        // What Google Maps hands the app's listener on a long-press; the host has no geocoder, so the site is named by its coordinates.
        explorer.tables.flatMap { explorer.remembered(it.compositionGroups) }.filterIsInstance<MapClickListeners>().forEach { it.onMapLongClick!!(LatLng(-8.1, -79.02)) }
        explorer.step()
        assertEquals(listOf("-8.10000, -79.02000", "¿A dónde deseas ir?"), explorer.texts().take(2))
        explorer.choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
        swap()
        assertEquals(listOf("Óvalo Larco", "-8.10000, -79.02000"), explorer.texts().take(2))
    }
}
