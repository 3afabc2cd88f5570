/*
 * Drives two account jobs through their state and view-model classes, not through the screens,
 * against a StubServer started once per class. The companion starts the server lazily on a free
 * port and points ApiEndpointConfig.baseUrl at it. Before each test, setUp rebuilds the endpoint
 * config, headers and ApiClient on that address, logs in and keeps the token, so the server has to
 * be up before the first setUp. One test checks what the server received from a drawn route
 * correction; the other checks a category created through its dialog.
 */
package com.solnedex.jalvirix.account

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.toast.ToastHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzbw
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.shared.FileStorageManager
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.category.CategoryManager
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionViewModel
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.StateActionCallback
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.submitSuggestion
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import com.solnedex.jalvirix.shared.auth.AuthRepository
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiSuccess
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubServer

/** Jobs of the account area (route corrections, saved-place categories) against the stand-in server. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = runBlocking {
        // With Unconfined, work launched on Main starts at once on the test thread instead of
        // waiting on a looper.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // Built first, as the ApiClient below takes this config and the header config.
        ApiEndpointConfig.INSTANCE = ApiEndpointConfig(context.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE))
        ApiHeaderConfig.initialize(context)
        ApiClient.INSTANCE = ApiClient(ApiEndpointConfig.INSTANCE, ApiHeaderConfig.INSTANCE)
        // A refused login is not an ApiSuccess, so the cast throws and setup fails before any test
        // runs.
        val token = AuthRepository().logIn("lucia@jalvirix.pe", "secreto123") as ApiSuccess
        ApiEndpointConfig.INSTANCE.saveToken(token.data)
    }

    @After fun tearDown() = Dispatchers.resetMain()

    companion object {
        // Port 0 lets the system pick a free port; the base URL, with a trailing slash, is set
        // only when the server is first read.
        private val server: StubServer by lazy {
            StubServer.start(port = 0).also { ApiEndpointConfig.baseUrl = it.url + "/" }
        }

        // Reading url forces the lazy start, so baseUrl is set before setUp builds the ApiClient.
        @JvmStatic @BeforeClass fun startServer() { server.url }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /**
     * An auth state with three no-op callbacks, holding user id 1, whose email is the one the
     * setUp login uses.
     */
    private fun signedIn(): AuthState =
        AuthState(AuthViewModel(), AuthManager(), SearchViewModel(FileStorageManager(context)), {}, {}, {}).also {
            it.updateUser(User(id = 1, name = "Lucía", email = "lucia@jalvirix.pe"))
        }

    /** A map whose renderer hands the given image to the snapshot callback. */
    private fun mapGiving(image: Bitmap) = GoogleMap(Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)
    ) { _, method, args ->
        if (method.name == "snapshot") (args[0] as zzbw).zzb(image)
        // Every delegate call returns null, so apart from the snapshot the map does nothing.
        null
    } as IGoogleMapDelegate)

    @Test fun drawnRouteCorrectionReachesTheServerWithItsImage() = runBlocking {
        val viewModel = RouteSuggestionViewModel()
        val state = RouteSuggestionState(context, signedIn(), { submitSuggestion(it, viewModel, ToastHelper(context)) },
            MapCameraHelper(CameraPositionState(), context.resources.displayMetrics))
        val road = Road(id = 1, lineId = 1).apply { line = Line(id = 1) }
        state.step.value = Step(route = Route(roadId = 1).apply { this.road = road })
        state.updateLines(listOf(
            listOf(LatLng(-8.11, -79.02), LatLng(-8.12, -79.03)),
            listOf(LatLng(-8.10, -79.01), LatLng(-8.13, -79.04)),
        ))
        // Running the POINT action on the two drawn lines leaves one, as the next assertion
        // checks.
        StateActionCallback(state, StateActionCallback.POINT).invoke()
        assertEquals(1, state.lines.size)
        // A 4 by 4 bitmap is enough for the map snapshot to hand suggestRoute an image to send.
        state.mapState.value = mapGiving(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))

        state.suggestRoute()

        // Fields are read as JSON values, so strings keep their quotes, as in "Rutas", while
        // lineId prints as 1, the line id set on the road above.
        val sent = server.city.suggestions.last()
        assertEquals("\"Rutas\"", sent["subject"].toString())
        assertTrue(sent["body"].toString().startsWith("\"CAMBIO DE RUTA"))
        assertEquals("1", sent["lineId"].toString())
        assertTrue(sent["photo"].toString().contains(".jpg"))
        assertEquals("Gracias por sugerirnos este cambio!", ShadowToast.getTextOfLatestToast())
        assertTrue(state.lines.isEmpty())
    }

    @Test fun createdCategoryIsOnTheServerAndInTheList() = runBlocking {
        val categoryState = CategoryState(CategoryManager())
        // Loaded first, so the list already holds the server's categories when the new one is
        // added.
        categoryState.load()
        val dialog = RequestDialogState()
        var saved: Category? = null
        val form = CategoryFormState(dialog, { saved = it }, categoryState)
        // Nothing is sent yet: this only sets the dialog's message and action, and invoking that
        // action below makes the request.
        form.createCategory(FormState(mapOf("name" to FormField("Trabajo", FieldType.TEXT))), null)
        assertEquals("¿Seguro de crear categoría?", dialog.message.value)
        dialog.actionState.value.invoke()

        assertEquals("Trabajo", saved!!.name)
        // Checked in the local list now, then after a reload from the server.
        assertTrue(categoryState.getCategories().any { it.id == saved!!.id })
        categoryState.load()
        assertTrue(categoryState.getCategories().any { it.name == "Trabajo" })
    }
}
