package com.solnedex.jalvirix.journey

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.location.Location
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.share.JourneyRepository
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.firebase.messaging.RemoteMessage
import com.google.maps.android.compose.MapClickListeners
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState
import com.solnedex.jalvirix.core.services.CloudMessagingService
import com.solnedex.jalvirix.core.services.JourneyTransportService
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.alarm.AlarmActivity
import com.solnedex.jalvirix.modules.home.alarm.AlarmController
import com.solnedex.jalvirix.modules.home.alarm.AlarmStopReceiver
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.JourneySliderActions
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.LocationPermissionAction
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.sendAlarmTargets
import com.solnedex.jalvirix.shared.actions.TransportRequest
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import q4.TransportManager

/** The home view signed in, with the map loaded and a journey found between two places and selected. */
internal object JourneyApp {
    lateinit var tables: Set<CompositionData>
    val app get() = ApplicationProvider.getApplicationContext<Application>()

    fun start(): MainState {
        isDebugInspectorInfoEnabled = true
        val home = try { HomeScreen.startSignedIn() } finally { isDebugInspectorInfoEnabled = false }
        val root = HomeScreen.composeRoot(home.window.decorView)!!
        @Suppress("UNCHECKED_CAST")
        tables = root.view.getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as Set<CompositionData>
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, args ->
            ObjectWrapper.wrap<Any>(args.orEmpty().toList())
        } as ICameraUpdateFactoryDelegate)
        remembered<MapClickListeners>().forEach { it.onMapLoaded!!.invoke() }
        HomeScreen.step()
        fun nodes(n: SemanticsNode = HomeScreen.root(root.view)): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        fun click(text: String) {
            // Answers from the server arrive on their own threads: the looper is stepped until the text shows.
            repeat(150) { if (node(text) == null) HomeScreen.step() }
            generateSequence(node(text) ?: throw AssertionError("$text not shown")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            HomeScreen.step()
        }
        fun choose(field: String, query: String, place: String) {
            click(field)
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            HomeScreen.step()
            click(place)
        }
        choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
        choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
        val main = remembered<MainState>().first()
        repeat(150) { if (main.journeyState.getSelectedJourney() == null) HomeScreen.step() }
        return main
    }

    inline fun <reified T> remembered(): List<T> = tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<T>()

    fun remembered(groups: Iterable<CompositionGroup>): List<Any?> = groups.flatMap { it.data.toList() + remembered(it.compositionGroups) }
}

/** "Tomar": the journey's tracking service writes the user's transport, snapped to the road, to the shared store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TakeJourneyTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    @Test fun takingTheJourneyTracksTheUserOnItsRoadUntilStopped() {
        val main = JourneyApp.start()
        shadowOf(JourneyApp.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val journey = main.journeyState.getSelectedJourney()!!
        // The journey details' take/stop toggle (after the request toggle, if shown), as its click runs it once
        // background location is allowed.
        fun toggle() = JourneyApp.remembered<LocationPermissionAction>().last().onGranted().also { HomeScreen.step() }
        toggle()
        val intent = shadowOf(JourneyApp.app).nextStartedService
        val service = Robolectric.buildService(JourneyTransportService::class.java, intent).create().startCommand(0, 1)
        assertEquals("transport_service", shadowOf(service.get()).lastForegroundNotification.channelId)

        val point = journey.getRoute(1)!!.road.points[2]
        service.get().locationCallback!!.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = point.lat; longitude = point.lng })))
        val stored = runBlocking { TransportManager().store.getAll(Transport::class) }.single()
        assertEquals(listOf(main.session.user.value.id, point.roadId, point.seq), listOf(stored.userId, stored.roadId, stored.from))

        toggle()
        assertEquals(intent.component, shadowOf(JourneyApp.app).nextStoppedService.component)
        service.destroy()
        assertTrue(!main.journeyState.isTaken() && (JourneyRepository.getInstance().state.value as Transport).roadId == 0)
    }
}

/** "Esperando": a transport request for the journey's route lands in the shared store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RequestTransportTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    @Test fun requestingATransportPublishesTheRequestForTheRoute() {
        val main = JourneyApp.start()
        val route = main.journeyState.getSelectedJourney()!!.getRoute(1)!!
        val mobility = main.homeState.mobilityViewModel
        JourneySliderActions(mobility, 2, route, main.session.viewModel)()
        val store = mobility.mobilityState.repository.database
        store.currentQuery = store.reference.child("road_transports/requests")
        val request = runBlocking { store.getAll(TransportRequest::class) }.single()
        assertEquals(listOf(route.roadId, main.session.user.value.id), listOf(request.roadId, request.userId))
    }
}

/** Arrival alarm: the journey's stops go to the server, its push rings the alarm, "Detener" stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ArrivalAlarmTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    @Test fun theAlarmSendsTheStopsAndItsPushOpensTheAlarmUntilDetener() {
        val main = JourneyApp.start()
        val journey = main.journeyState.getSelectedJourney()!!
        // The journey details' alarm button: its confirm dialog opens and the targets are sent.
        val alarms = JourneyApp.remembered<AlarmController>().first()
        runBlocking { sendAlarmTargets(alarms, journey) }
        assertTrue(JourneyApp.remembered<ConfirmDialogState>().any { it.visible.value.orEmpty().contains("te avisaremos") })
        val ends = journey.stages.flatMap { it.steps }.filter { !it.isWalking }.map { it.end.lat to it.end.lng }
        assertEquals(ends, main.session.user.value.alarms.last().goal.targets.map { it.lat to it.lng })

        shadowOf(JourneyApp.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = RemoteMessage.Builder("server").addData("type", "ALARM_TRIGGER").addData("title", "Alarma").build()
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(push)
        val manager = JourneyApp.app.getSystemService(NotificationManager::class.java)
        val alarm = shadowOf(manager).getNotification(2)
        assertEquals(listOf("jalvirix_alarm_channel", "Detener"), listOf(alarm.channelId, alarm.actions[0].title))
        val screen = Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(alarm.fullScreenIntent).savedIntent).setup().get()
        assertTrue(HomeScreen.root(screen.window.decorView).let { r -> generateSequence(listOf(r)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
            .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "¡Ya estás cerca a tu paradero!" } })

        AlarmStopReceiver().onReceive(JourneyApp.app, shadowOf(alarm.actions[0].actionIntent).savedIntent)
        HomeScreen.step(2)
        assertNull(shadowOf(manager).getNotification(2))
        assertTrue(screen.isFinishing)
        // Turning the alarm off sends no targets: the user's alarm ends.
        runBlocking { alarms.sendTargets(emptyList()) }
        assertTrue(!main.session.user.value.hasActiveAlarm)
    }
}
