package com.solnedex.jalvirix.journey

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy
import androidx.test.core.app.ApplicationProvider
import com.google.maps.android.compose.MapClickListeners
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.login.LoginActivity
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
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

/** The explorer tab: the ends of a trip chosen through the place search, then the journeys found between them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExplorerJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    private lateinit var root: ViewRootForTest
    private lateinit var tables: Set<CompositionData>

    private fun step() = HomeScreen.step()

    /** Opens the home view signed in; the map then reports loaded as Google Maps would, through the listener the app gave it. */
    private fun startExplorer() {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        SignedInBackend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        isDebugInspectorInfoEnabled = true
        val home = try {
            Robolectric.buildActivity(HomeActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        } finally {
            isDebugInspectorInfoEnabled = false
        }
        step()
        root = HomeScreen.composeRoot(home.window.decorView)!!
        @Suppress("UNCHECKED_CAST")
        val tables = root.view.getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as Set<CompositionData>
        // A loaded map has its camera updates at hand; they carry their target until a map takes them.
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, args ->
            ObjectWrapper.wrap<Any>(args.orEmpty().toList())
        } as ICameraUpdateFactoryDelegate)
        this.tables = tables
        tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<MapClickListeners>().forEach { it.onMapLoaded!!.invoke() }
        step()
    }

    private fun remembered(groups: Iterable<CompositionGroup>): List<Any?> =
        groups.flatMap { it.data.toList() + remembered(it.compositionGroups) }

    private fun nodes(node: SemanticsNode = root.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String) {
        // Answers from the server arrive on their own threads: the looper is stepped until the text shows.
        repeat(150) { if (text !in texts()) step() }
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: throw AssertionError("$text not in ${texts()}")
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    private fun type(text: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
    }

    private fun choose(field: String, query: String, place: String) {
        click(field)
        type(query)
        click(place)
    }

    private fun main() = tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<MainState>().first()

    /**
     * One start per class: a second HomeActivity started in the same sandbox shows the explorer
     * without its endpoint selector (app state kept in statics across starts, not yet traced).
     */
    @Test fun placesChosenThroughTheSearchAreTheEndsAndTheJourneysFoundShowTheFirstSelected() {
        startExplorer()
        assertEquals(listOf("¿De dónde vas a salir?", "¿A dónde deseas ir?"), texts())
        choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        assertEquals(listOf("Mercado de El Porvenir", "¿A dónde deseas ir?"), texts())
        choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
        step(); step()
        val search = main().journeyState
        assertTrue(search.journeys.value.isNotEmpty())
        assertEquals(search.journeys.value.first().uuid, search.getSelectedJourney()!!.uuid)
        assertTrue(texts().toString(), texts().containsAll(listOf("Mercado de El Porvenir", "Óvalo Larco", "1 Rutas alternativas")))
    }
}
