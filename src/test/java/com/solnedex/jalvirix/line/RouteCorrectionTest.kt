package com.solnedex.jalvirix.line

import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.modules.home.HomeScreen
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzbw
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.journey.Explorer
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.components.routeMapLoaded
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyCallbacks
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A route correction drawn over a journey's route: two strokes, one undone, reach the server as a "CAMBIO DE RUTA"
 * suggestion with the map's image. The renderer is absent: what it would give (its icons, the loaded map with its
 * projection, camera and snapshot) is handed in where the SDK would hand it.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RouteCorrectionTest : SignedInTest() {
    private inline fun <reified T> proxy(crossinline answer: (Method, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m, a.orEmpty()) ?: when (m.returnType) { java.lang.Boolean.TYPE -> false; java.lang.Float.TYPE -> 0f; Integer.TYPE -> 0; else -> null }
        } as T

    /** The loaded map: screen points map to places, camera moves finish at once, the snapshot is the given image. */
    private fun map(image: Bitmap) = GoogleMap(proxy<IGoogleMapDelegate> { m, a ->
        when (m.name) {
            "getProjection" -> proxy<IProjectionDelegate> { pm, pa ->
                if (pm.name == "fromScreenLocation") (ObjectWrapper.unwrap(pa[0] as IObjectWrapper) as Point).let { LatLng(-8.1 - it.y * 1e-5, -79.0 - it.x * 1e-5) } else null
            }
            "snapshot" -> (a[0] as zzbw).zzb(image).let { null }
            "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> (a.last() as zzd).zzc().let { null }
            else -> null
        }
    })

    private fun Explorer.drag(x: Float, from: Float, to: Float) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also { root.view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, from + (to - from) * it / 10, 16L * it) }
        send(MotionEvent.ACTION_UP, to, 176)
        step()
    }

    @Test fun aDrawnCorrectionWithOneStrokeUndoneReachesTheServerWithItsImage() {
        // Animations off, as on a test device: the editor's pulsing line colour would keep every frame busy.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        BitmapDescriptorFactory.zza(proxy<zzk> { m, a -> if (m.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(a.toList()) else null })
        val explorer = LineJourney.search()
        val step = explorer.main().journeyState.getSelectedJourney()!!.stages.flatMap { it.steps }.first { it.route != null }
        // The route's "¿Ruta incorrecta?" marker on the map, as Google Maps reports its click.
        val mapState = explorer.tables.flatMap { explorer.remembered(it.compositionGroups) }.filterIsInstance<JourneyMapState>().first()
        JourneyCallbacks(mapState, 3)(step)
        repeat(20) { if ("SUGERENCIA DE CAMBIO DE RUTA" !in explorer.texts()) HomeScreen.step(5) }
        val state = explorer.main().routeSuggestionState
        // The editor's map loads: its effect hands the map over and the camera is bound to it.
        val map = map(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        runBlocking { routeMapLoaded(state, map) }
        CameraPositionState::class.java.getMethod("setMap\$maps_compose_release", GoogleMap::class.java).invoke(state.cameraPositionState.googleCameraPositionState, map)
        explorer.step()

        val draw = explorer.node("Dibujar").boundsInRoot
        val undo = explorer.nodes().filter { n: SemanticsNode ->
            n.config.getOrNull(SemanticsProperties.Role) == Role.Button && n.config.getOrNull(SemanticsProperties.Text) == null && n.children.none { SemanticsProperties.Text in it.config }
        }.minBy { Math.abs(it.boundsInRoot.center.y - draw.center.y) }
        val top = undo.boundsInRoot.bottom
        val bottom = explorer.node("ENVIAR").boundsInRoot.top
        explorer.drag(draw.right + 40, top + (bottom - top) * 0.2f, top + (bottom - top) * 0.6f)
        explorer.drag(draw.right + 120, top + (bottom - top) * 0.3f, top + (bottom - top) * 0.8f)
        assertEquals(2, state.lines.size)
        // The finger gives each stroke at most ten points; it is kept smoothed (two corner-cutting passes, four to each).
        assertTrue(state.lines.all { it.size > 10 })
        undo.config[SemanticsActions.OnClick].action!!.invoke()
        explorer.step()
        assertEquals(1, state.lines.size)

        explorer.click("ENVIAR")
        val server = SignedInBackend.server
        repeat(60) { if (server.city.suggestions.isEmpty() || ShadowToast.getTextOfLatestToast() == null) HomeScreen.step(5) }
        val sent = server.city.suggestions.single()
        assertEquals("\"Rutas\"", sent["subject"].toString())
        assertTrue(sent["body"].toString(), sent["body"].toString().startsWith("\"CAMBIO DE RUTA"))
        assertEquals("${step.route!!.road.lineId}", sent["lineId"].toString())
        assertTrue(sent["photo"].toString(), sent["photo"].toString().contains(".jpg"))
        assertEquals("Gracias por sugerirnos este cambio!", ShadowToast.getTextOfLatestToast())
        assertTrue(state.lines.isEmpty())
    }
}
