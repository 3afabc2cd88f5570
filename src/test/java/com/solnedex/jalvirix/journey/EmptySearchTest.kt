package com.solnedex.jalvirix.journey

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The place search's clear icon empties the query, and the empty query lists every place of the local list. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EmptySearchTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun clearingTheQueryListsAllPlaces() {
        explorer.start()
        explorer.click("¿De dónde vas a salir?")
        explorer.type("Mercado")
        repeat(50) { if ("Mercado de El Porvenir" !in explorer.texts()) explorer.step() }
        assertFalse(explorer.texts().toString(), "Plaza de Moche" in explorer.texts())
        // The field's leading icon clears it; the close button of the modal stands at its other end.
        val clear = explorer.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Close") }.minBy { it.boundsInRoot.left }
        generateSequence(clear) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(50) { if ("Plaza de Moche" !in explorer.texts()) explorer.step() }
        assertTrue(explorer.texts().toString(), explorer.texts().containsAll(listOf("Plaza de Armas", "Mercado de El Porvenir", "Plaza de Moche", "Óvalo Larco")))
    }
}
