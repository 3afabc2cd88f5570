/*
 * Renders ReportSection alone for a route whose road id matches a preset transport report, and
 * checks that the report's capacity line and note appear. The mobility and auth view models reach
 * it through composition locals. The stub server starts once per class and sets the API base URL.
 * Before each test, the endpoint config, headers and client are rebuilt against it, and a token
 * from a login call is saved.
 */
package com.solnedex.jalvirix.journey

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.ReportSection
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.shared.actions.TransportReport
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.auth.AuthRepository
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubServer

/** The capacity report under a route card of the journey sheets. */
@RunWith(RobolectricTestRunner::class)
class RouteReportTest {
    @get:Rule val compose = createComposeRule()

    /**
     * The endpoint config is built before the client that takes it; the cast to ApiSuccess fails
     * the setup on any other login result.
     */
    @Before fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApiEndpointConfig.INSTANCE = ApiEndpointConfig(context.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE))
        ApiHeaderConfig.initialize(context)
        ApiClient.INSTANCE = ApiClient(ApiEndpointConfig.INSTANCE, ApiHeaderConfig.INSTANCE)
        ApiEndpointConfig.INSTANCE.saveToken((AuthRepository().logIn("lucia@jalvirix.pe", "secreto123") as ApiSuccess).data)
    }

    companion object {
        private val server: StubServer by lazy {
            // Port 0 lets the system pick a free port; the lazy block sets the base URL from it
            // the first time server is read.
            StubServer.start(port = 0).also { ApiEndpointConfig.baseUrl = it.url + "/" }
        }

        /**
         * Reading url forces the lazy server to start before any test runs.
         */
        @JvmStatic @BeforeClass fun startServer() { server.url }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @Test fun aReportedRouteShowsItsCapacityLevelAndReport() {
        val mobility = MobilityViewModel()
        mobility.mobilityState.transportReports.value = listOf(
            TransportReport("Llega en 5'", 7, "Reportado por usuarios.", listOf(3), 15, "Lleno: <strong>MEDIO</strong> hace 10'")
        )
        val route = Route(roadId = 7).apply { road = Road(id = 7) }
        compose.setContent {
            CompositionLocalProvider(
                MobilityComposables.mobilityComposable provides mobility,
                LocalAuthViewModel provides AuthViewModel(),
            ) { ReportSection(route) }
        }
        // The report text carries strong tags, yet the node is looked up by the tag-free text, so
        // the check expects the tags gone from what is shown.
        compose.onNodeWithText("Lleno: MEDIO hace 10'").assertExists()
        compose.onNodeWithText("Reportado por usuarios.").assertExists()
    }
}
