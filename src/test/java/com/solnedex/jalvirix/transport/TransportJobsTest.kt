/*
 * Drives Compose screens under Robolectric through semantics trees rather than views. nodes()
 * gathers the trees of the current decor view and of every other window root, and click, type and
 * the text readers act on semantics actions and properties, stepping HomeScreen after each action.
 * The map test also reads remembered values out of the recorded composition data to fire map
 * callbacks and feed a site, then checks what lands in the Firebase realtime database. Each test
 * assigns view before using the node helpers.
 */
package com.solnedex.jalvirix.transport

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationResult
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.google.maps.android.compose.MapClickListeners
import com.google.maps.android.compose.MarkerState
import java.lang.reflect.Proxy
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.services.RoadTransportService
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.RouteSelector
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.DriverSliderBar
import com.solnedex.jalvirix.modules.login.LoginActivity
import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo
import com.solnedex.jalvirix.shared.setup.TransportReportSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Reporting a passing transport from the map, and the driver tool (availability switch, demand read aloud). */
// The driver tool runs before the home view starts (one home start per class, as ExplorerJobsTest notes).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransportJobsTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by each test to the decor view of the activity it drives; calling the node helpers
     * before it is set throws.
     */
    private lateinit var view: View

    /** Every window's compose content (a dropdown menu opens its own window). */
    private fun nodes(): List<SemanticsNode> = listOf(view).plus(windows()).distinct().filter { it.isAttachedToWindow }.mapNotNull { HomeScreen.composeRoot(it) }.flatMap { nodes(HomeScreen.root(it.view)) }
    /**
     * WindowManagerGlobal is hidden from the SDK, so its singleton and each named root view are
     * reached by reflection; dropdowns and other popups show up here as their own roots.
     */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").run {
        val global = getMethod("getInstance").invoke(null)
        (getMethod("getViewRootNames").invoke(global) as Array<*>).map { getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun texts() = nodes().flatMap { texts(it) }
    private fun withText(text: String) = nodes().filter { text in texts(it) }
    /**
     * Steps only while the text is missing and returns after at most 150 rounds without failing,
     * so a later lookup or assertion is what reports a text that never came.
     */
    private fun waitFor(text: String) = repeat(150) { if (text !in texts()) HomeScreen.step(2) }

    private fun click(node: SemanticsNode) {
        // Text nodes seldom carry OnClick themselves, so the search climbs from the node through
        // its parents to the first one that does; first throws if none does.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        HomeScreen.step(5)
    }

    /** The text field whose label (or text) is label. */
    private fun type(label: String, text: String) {
        // The field is the first node that accepts SetText and whose own subtree shows the label,
        // so the label must sit inside the field.
        val field = nodes().first { n -> SemanticsActions.SetText in n.config && nodes(n).any { label in texts(it) } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        HomeScreen.step(5)
    }

    /** The map panel's report button, by its word. */
    private fun reportButton() = withText("Reportar").first()

    /**
     * Flattens slot data depth first, so a value remembered anywhere in a composition ends up in
     * one list for filterIsInstance.
     */
    private fun remembered(groups: Iterable<CompositionGroup>): List<Any?> = groups.flatMap { it.data.toList() + remembered(it.compositionGroups) }

    /**
     * The result is read straight off the returned task, and an absent node gives an empty list;
     * each record is a map keyed by field name.
     */
    private fun records() = (FirebaseDatabase.getInstance("https://realtime-db.example").getReference("road_transports/records")
        .get().result.value as Map<*, *>?).orEmpty().values.map { it as Map<*, *> }

    @Test fun reportedRoadLandsInTheStoreWithItsCapacityUnitAndNoteAndTheToastNamesItsLine() {
        com.google.firebase.FirebaseApp.initializeApp(app)
        SignedInBackend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Pending main-looper work runs before the login activity's started intent is taken.
        shadowOf(Looper.getMainLooper()).idle()
        // Debug inspector info is on only while HomeActivity is set up, for the composition data
        // read below from the inspection_slot_table_set tag; finally turns it off even when setup
        // throws.
        isDebugInspectorInfoEnabled = true
        val home = try {
            Robolectric.buildActivity(HomeActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        } finally {
            isDebugInspectorInfoEnabled = false
        }
        HomeScreen.step()
        // The proxy installed next answers every factory call with an ObjectWrapper of its
        // arguments, or of an empty list when there are none, since a proxy gets null args for
        // those.
        view = home.window.decorView
        // A loaded map has its camera updates at hand; they carry their target until a map takes them.
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, args ->
            ObjectWrapper.wrap<Any>(args.orEmpty().toList())
        } as ICameraUpdateFactoryDelegate)
        @Suppress("UNCHECKED_CAST")
        val tables = HomeScreen.composeRoot(view)!!.view.getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as Set<CompositionData>
        // The fused provider's answer, as the map's requestLastSite hands it on: the user is at the Plaza de Armas.
        val homeMaps = tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<MapClickListeners>()
        homeMaps.forEach { it.onMapLoaded!!.invoke() }
        tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<CustomMapState>().first()
            .onLoadCurrentSite(Site(-8.1115781, -79.0275984, "Plaza de Armas"))
        HomeScreen.step()
        click(reportButton())
        waitFor("ALTO")
        assertTrue(texts().containsAll(listOf("Reportando transportes", "Plaza de Armas", "Todos")))
        // Once the sheet's small map has loaded, its marker stands on the site.
        (tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<MapClickListeners>() - homeMaps.toSet()).forEach { it.onMapLoaded!!.invoke() }
        HomeScreen.step()
        assertEquals(LatLng(-8.1115781, -79.0275984), tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<MarkerState>().last().position)
        // The roads near the site, narrowed by a company's chip, then by the search among all companies.
        assertEquals(8, withText("ALTO").size)
        click(withText("Colectivos Costa Norte").first())
        assertEquals(2, withText("ALTO").size)
        click(withText("Todos").first())
        type(TransportReportSetup().information, "B")
        assertEquals(2, withText("ALTO").size)
        // A long press on a road's capacity opens its record: capacity chosen, then unit code and note.
        withText("ALTO").first().let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke() }
        HomeScreen.step(5)
        waitFor("REGISTRO TRANSPORTE")
        type("Código Unidad", "T-107")
        type("Nota", "Va por Av. España")
        click(withText("Enviar").first())
        val record = records().last()
        // The timestamp must fall 0 to 60,000 ms before now, so a stamp in the future fails as
        // well.
        assertTrue(System.currentTimeMillis() - (record["timestamp"] as Number).toLong() in 0..60_000)
        // Numbers from the store are compared as Long whatever numeric type comes back; ALTO is
        // stored as 25 here, and MEDIO below as 15.
        assertEquals(listOf(25L, "T-107", "Va por Av. España"), listOf((record["capacity"] as Number).toLong(), record["unitCode"], record["note"]))
        assertEquals("¡Gracias! Tu reporte ayudará a quienes usen la línea B.", ShadowToast.getTextOfLatestToast())
        // Closed and opened again, the sheet reads the user's records back from the store.
        home.onBackPressedDispatcher.onBackPressed()
        HomeScreen.step(5)
        click(reportButton())
        waitFor("Código Unidad: T-107")
        assertTrue(texts().containsAll(listOf("Aforo: ALTO, hace 0'", "Nota: Va por Av. España")))
        // A tap on a capacity reports it at once, with no unit code or note.
        click(withText("MEDIO").first())
        // The quick report stores an empty unit code rather than leaving the field out.
        assertEquals(listOf(15L, ""), records().last().let { listOf((it["capacity"] as Number).toLong(), it["unitCode"]) })
    }

    @Test fun driversSwitchSharesTheirPositionOnTheChosenRoadUntilSwitchedOff() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SignedInBackend.signIn()
        val auth = AuthViewModel()
        val mobility = MobilityViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(MobilityComposables.mobilityComposable provides mobility, LocalAuthViewModel provides auth) {
                RouteSelector(FirebaseRealtimeDatabase()) {}
            }
        }
        view = activity.window.decorView
        // Polls up to 100 rounds until companies have loaded; the road below is taken from the
        // first company's first line.
        repeat(100) { if (mobility.companiesState.value.isEmpty()) HomeScreen.step(2) }
        // A lambda, so the switch is looked up afresh after each recomposition instead of reusing
        // a stale node.
        val switch = { nodes(HomeScreen.root(view)).first { SemanticsProperties.ToggleableState in it.config } }
        // No road chosen: the switch can't be turned on.
        assertTrue(SemanticsProperties.Disabled in switch().config)
        val road = mobility.companiesState.value.first().lines.first().roads.first()
        // The route is picked from the field's list.
        click(nodes(HomeScreen.root(view)).first { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription in it.config })
        // The route field was opened above by the first node with both OnClick and a content
        // description; its entry, named letter - typeText, is waited for and then tapped.
        waitFor("${road.line.letter} - ${road.typeText}")
        click(withText("${road.line.letter} - ${road.typeText}").first())
        repeat(50) { if (road.points.isEmpty()) HomeScreen.step(2) }
        click(switch())
        assertTrue("Disponible" in texts())
        val started = shadowOf(app).nextStartedService
        // The service is built from the intent the switch started, then created and given a start
        // command with flags 0 and start id 1.
        val service = Robolectric.buildService(RoadTransportService::class.java, started).create().startCommand(0, 1).get()
        // The fused provider's callback: the driver is on the road's first point.
        val point = road.points.first()
        // One fused location at the road's first point is fed to the callback; the driver's entry
        // under transports/<user id> must then name this road.
        service.locationCallback!!.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = point.lat; longitude = point.lng })))
        val stored = FirebaseDatabase.getInstance("https://realtime-db.example").getReference("transports").child("${auth.user.id}").get().result.value as Map<*, *>
        assertEquals(road.id.toLong(), (stored["roadId"] as Number).toLong())
        click(switch())
        assertTrue("No Disponible" in texts())
        assertEquals(RoadTransportService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test fun demandIsReadAloudToTheDriver() {
        val info = RoadPassengerInfo(demandStatus = 2, requestText = "3 esperando", readableText = "Tres pasajeros esperan en tu ruta.")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { DriverSliderBar(info, 120f) }
        repeat(20) { if (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) HomeScreen.step(2) }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Initialization is reported by hand as SUCCESS, and only then is the readable text
        // expected to have been spoken.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(info.readableText, tts.lastSpokenText)
        // Once the text is spoken the engine is let go.
        HomeScreen.step(2)
        assertTrue(tts.isShutdown)
    }
}
