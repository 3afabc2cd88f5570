package com.solnedex.jalvirix.journey

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.maps.android.compose.MapClickListeners
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.login.LoginActivity
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The explorer tab of the app started signed in, read and driven through its semantics. One start per test class: a
 * second HomeActivity started in the same sandbox shows the explorer without its endpoint selector (app state kept in
 * statics across starts, not yet traced).
 */
internal class Explorer {
    lateinit var root: ViewRootForTest
    lateinit var tables: Set<CompositionData>

    fun step() = HomeScreen.step()

    /**
     * Opens the home view signed in, or as a guest (with the link the host hands it, if any); the map then reports
     * loaded as Google Maps would, through the listener the app gave it.
     */
    fun start(link: Uri? = null, guest: Boolean = false) {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        if (!guest) SignedInBackend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (guest) HomeScreen.step(10).also { HomeScreen.click(HomeScreen.root(login.window.decorView), "Invitado") }
        isDebugInspectorInfoEnabled = true
        val home = try {
            Robolectric.buildActivity(HomeActivity::class.java, shadowOf(login).nextStartedActivity.also { i -> link?.let { i.action = Intent.ACTION_VIEW; i.data = it } }).setup().get()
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

    fun remembered(groups: Iterable<CompositionGroup>): List<Any?> =
        groups.flatMap { it.data.toList() + remembered(it.compositionGroups) }

    fun nodes(node: SemanticsNode = root.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The node that shows text. */
    fun node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?: throw AssertionError("$text not in ${texts()}")

    fun click(text: String) {
        // Answers from the server arrive on their own threads: the looper is stepped until the text shows.
        repeat(150) { if (text !in texts()) step() }
        generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    fun type(text: String) {
        // The search field the modal focuses, else the first field.
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        (fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.first()).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
    }

    fun choose(field: String, query: String, place: String) {
        click(field)
        type(query)
        click(place)
    }

    /** Searches from Mercado de El Porvenir to Playa Buenos Aires Sur, which no line serves, and waits for the answer. */
    fun searchWithNoRoute() {
        choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        choose("¿A dónde deseas ir?", "Buenos Aires", "Playa Buenos Aires Sur")
        repeat(50) { if ("No se encontró una ruta. :(" !in texts()) step() }
    }

    fun main() = tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<MainState>().first()
}
