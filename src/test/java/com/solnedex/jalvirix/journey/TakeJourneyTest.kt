/*
 * Shared explorer helpers plus three tests of a selected journey. Taking it starts a foreground
 * tracking service whose location fixes land in the transport store. Once the stub backend reports
 * a rider on the road, the consult button publishes a transport request. The alarm sends the
 * journey's ride ends, rings on a push and stops from its notification. withJourney brings the
 * explorer to a selected journey, rememberedOf pulls values held in composition, and toggleTaken
 * grants location and fires the latest permission action.
 */
package com.solnedex.jalvirix.journey

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.location.Location
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.share.JourneyRepository
import com.google.android.gms.location.LocationResult
import com.google.firebase.messaging.RemoteMessage
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.tools.dialog.states.ConfirmDialogState
import com.solnedex.jalvirix.core.services.CloudMessagingService
import com.solnedex.jalvirix.core.services.JourneyTransportService
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.alarm.AlarmActivity
import com.solnedex.jalvirix.modules.home.alarm.AlarmController
import com.solnedex.jalvirix.modules.home.alarm.AlarmStopReceiver
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.LocationPermissionAction
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.sendAlarmTargets
import com.solnedex.jalvirix.shared.actions.TransportRequest
import com.solnedex.jalvirix.shared.base.AppEvent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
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
import org.robolectric.shadows.ShadowDialog
import q4.TransportManager

/** The explorer started signed in, with a journey found between two places and selected. */
internal fun Explorer.withJourney(): MainState {
    start()
    choose("¿De dónde vas a salir?", "Mercado", "Mercado de El Porvenir")
    choose("¿A dónde deseas ir?", "Larco", "Óvalo Larco")
    // Stops stepping once a journey is selected; after 150 steps it returns the main state anyway,
    // and callers fail on their !! if none was chosen.
    repeat(150) { if (main().journeyState.getSelectedJourney() == null) step() }
    return main()
}

/**
 * Collects the remembered values of every composition table's groups and keeps those of type T, in
 * table order; reified T lets the filter check the type at run time.
 */
internal inline fun <reified T> Explorer.rememberedOf(): List<T> = tables.flatMap { remembered(it.compositionGroups) }.filterIsInstance<T>()

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/** The journey details' take/stop toggle (after the request toggle, if shown), as its click runs it once location is allowed. */
internal fun Explorer.toggleTaken() {
    // Both location permissions are granted before the action runs, so the code it calls sees them
    // granted.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // last() takes the action composed latest and throws if none is remembered.
    rememberedOf<LocationPermissionAction>().last().onGranted()
    HomeScreen.step()
}

/** "Tomar": the journey's tracking service writes the user's transport, snapped to the road, to the shared store. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TakeJourneyTest : SignedInTest() {
    @Test fun takingTheJourneyTracksTheUserOnItsRoadUntilStopped() {
        val explorer = Explorer()
        val main = explorer.withJourney()
        val journey = main.journeyState.getSelectedJourney()!!
        explorer.toggleTaken()
        // The started service intent is replayed into a Robolectric-built service, so its onCreate
        // and onStartCommand really run.
        val intent = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(JourneyTransportService::class.java, intent).create().startCommand(0, 1)
        assertEquals("transport_service", shadowOf(service.get()).lastForegroundNotification.channelId)

        // A road point sent as a fused fix at its exact coordinates should be stored with that
        // road id and with the point's seq as the transport's from.
        val point = journey.getRoute(1)!!.road.points[2]
        service.get().locationCallback!!.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = point.lat; longitude = point.lng })))
        // single() fails if the fix wrote no transport or more than one.
        val stored = runBlocking { TransportManager().store.getAll(Transport::class) }.single()
        assertEquals(listOf(main.session.user.value.id, point.roadId, point.seq), listOf(stored.userId, stored.roadId, stored.from))

        explorer.toggleTaken()
        // The second toggle must stop the same service component that the first one started.
        assertEquals(intent.component, shadowOf(app).nextStoppedService.component)
        service.destroy()
        // After destroy, the repository's state must be a Transport whose roadId is 0, and the
        // journey must no longer be taken.
        assertTrue(!main.journeyState.isTaken() && (JourneyRepository.getInstance().state.value as Transport).roadId == 0)
    }
}

/**
 * "Consultar": with another rider waiting on the road, the journey bar's consult puts a transport request for the route
 * in the shared store. On a 411dp screen: at 360dp the bar's price badge wraps and leaves the consult no height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class RequestTransportTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    @Test fun requestingATransportPublishesTheRequestForTheRoute() {
        val explorer = Explorer()
        val main = explorer.withJourney()
        val route = main.journeyState.getSelectedJourney()!!.getRoute(1)!!
        // The stub backend publishes user 999 waiting on the route's road at its from point, which
        // is the rider the consult needs.
        SignedInBackend.server.publish(AppEvent.ROADS_AVAILABLE, null, buildJsonArray {
            add(buildJsonObject { put("roadId", route.roadId); putJsonObject("users") { put("999", route.from) } })
        })
        explorer.click("Consultar")
        val mobility = main.homeState.mobilityViewModel
        val store = mobility.mobilityState.repository.database
        // The query is pointed at the requests path before getAll reads.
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
        val explorer = Explorer()
        val main = explorer.withJourney()
        val journey = main.journeyState.getSelectedJourney()!!
        // The journey details' alarm button: its confirm dialog opens and the targets are sent.
        val alarms = explorer.rememberedOf<AlarmController>().first()
        // Called directly rather than through the button; the next check expects its confirm text
        // in a visible dialog.
        runBlocking { sendAlarmTargets(alarms, journey) }
        assertTrue(explorer.rememberedOf<ConfirmDialogState>().any { it.visible.value.orEmpty().contains("te avisaremos") })
        explorer.step()
        // The confirm dialog's OK is clicked in its own window, found from the latest dialog's
        // decor view.
        HomeScreen.click(HomeScreen.root(ShadowDialog.getLatestDialog().window!!.decorView), "OK")
        assertTrue(explorer.rememberedOf<ConfirmDialogState>().all { it.visible.value == null })
        // The end of each non-walking step, in order, is expected as the alarm goal's targets.
        val ends = journey.stages.flatMap { it.steps }.filter { !it.isWalking }.map { it.end.lat to it.end.lng }
        assertEquals(ends, main.session.user.value.alarms.last().goal.targets.map { it.lat to it.lng })

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A data-only push of type ALARM_TRIGGER is delivered straight to onMessageReceived;
        // notifications were granted just before so it can post.
        val push = RemoteMessage.Builder("server").addData("type", "ALARM_TRIGGER").addData("title", "Alarma").build()
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(push)
        val manager = app.getSystemService(NotificationManager::class.java)
        val alarm = shadowOf(manager).getNotification(2)
        assertEquals(listOf("jalvirix_alarm_channel", "Detener"), listOf(alarm.channelId, alarm.actions[0].title))
        // The notification's full-screen intent opens the alarm activity, whose compose tree is
        // then searched.
        val screen = Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(alarm.fullScreenIntent).savedIntent).setup().get()
        // generateSequence yields each depth's node list until a level has no children, and
        // flatten walks every node.
        assertTrue(HomeScreen.root(screen.window.decorView).let { r -> generateSequence(listOf(r)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
            .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "¡Ya estás cerca a tu paradero!" } })

        // The stop action's broadcast goes straight to the receiver; the two steps let it cancel
        // the notification and finish the activity.
        AlarmStopReceiver().onReceive(app, shadowOf(alarm.actions[0].actionIntent).savedIntent)
        HomeScreen.step(2)
        assertNull(shadowOf(manager).getNotification(2))
        assertTrue(screen.isFinishing)
        // Turning the alarm off sends no targets: the user's alarm ends.
        runBlocking { alarms.sendTargets(emptyList()) }
        assertTrue(!main.session.user.value.hasActiveAlarm)
    }
}
