/*
 * Calls the app's API layer against a StubServer started once for the class on a free port, whose
 * URL is written into ApiEndpointConfig.baseUrl. Before each test, the endpoint config, the header
 * config and the ApiClient singletons are rebuilt in that order, because the client is built from
 * the other two. Tests log in through AuthRepository and save the returned token, then call the
 * notification, setup, preview and journey endpoints. ok() turns an ApiResult into its data or
 * fails the test with the error.
 */
package com.solnedex.jalvirix.shared

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiResult
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ErrorResult
import com.solnedex.jalvirix.shared.auth.AuthRepository
import com.solnedex.jalvirix.shared.notification.NotificationRepository
import com.solnedex.jalvirix.shared.previewer.PreviewRepository
import com.solnedex.jalvirix.shared.setup.SetupRepository
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubServer

/** The app's API layer (Ktor repositories and the Retrofit service) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {
    private val auth = AuthRepository()

    @Before fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApiEndpointConfig.INSTANCE = ApiEndpointConfig(context.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE))
        ApiHeaderConfig.initialize(context)
        ApiClient.INSTANCE = ApiClient(ApiEndpointConfig.INSTANCE, ApiHeaderConfig.INSTANCE)
    }

    companion object {
        // One server for the class: the Retrofit service keeps the base URL it was first built with.
        private val server: StubServer by lazy {
            // Port 0 lets the system choose a free port; the trailing slash is added because
            // Retrofit only accepts a base URL that ends in /.
            StubServer.start(port = 0).also { ApiEndpointConfig.baseUrl = it.url + "/" }
        }

        /**
         * Reading url forces the lazy start, so the server runs and baseUrl is set before any
         * test's setUp.
         */
        @JvmStatic @BeforeClass fun startServer() { server.url }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    private fun <T> ok(result: ApiResult<T>): T {
        // The message names the error when the result is an ErrorResult; the assertion fails
        // before the cast below could throw.
        assertTrue("expected success, got ${(result as? ErrorResult)?.error}", result is ApiSuccess)
        return (result as ApiSuccess).data
    }

    @Test fun signedInUserReadsNotificationsAndSetup() = runBlocking {
        ApiEndpointConfig.INSTANCE.saveToken(ok(auth.logIn("lucia@jalvirix.pe", "secreto123")))
        val notifications = ok(NotificationRepository().get())
        assertTrue(notifications.isNotEmpty())
        val unread = notifications.first { it.read == null }
        assertNotNull(ok(NotificationRepository().read(unread.id)).read)
        assertNotNull(ok(NotificationRepository().get()).first { it.id == unread.id }.read)
        assertTrue(ok(SetupRepository().fetch()).searchEngines.isNotEmpty())
        val page = ok(PreviewRepository().search(server.url + "/"))
        assertTrue(page.title.isNotBlank())
    }

    @Test fun journeySearchDecodesTheFoundJourneys() = runBlocking {
        ApiEndpointConfig.INSTANCE.saveToken(ok(auth.logIn("lucia@jalvirix.pe", "secreto123")))
        val service = org.slf4j.helpers.f_2.m()
        // both ends lie on the first road of the network (El Porvenir → Víctor Larco)
        val journeys = service.searchJourneys(-8.0843, -79.0057, "Porvenir", null, -8.1230, -79.0405, "Larco", null, 3).body()!!
        assertTrue(journeys.isNotEmpty())
        assertTrue(journeys.first().stages.any { it.mode != "walking" })
        // In the stub's search, a line only counts when one of its points lies within walking
        // reach of the origin and a later point within reach of the destination, so these far-off
        // ends give an empty list.
        assertTrue(service.searchJourneys(-8.0, -78.5, "Lejos", null, -8.2, -79.5, "Mar", null, 3).body()!!.isEmpty())
    }

    @Test fun missingTokenComesBackAsAnError() = runBlocking {
        ApiEndpointConfig.INSTANCE.clearToken()
        // The cast throws unless the call made without a token comes back as an ErrorResult.
        assertNotNull((NotificationRepository().get() as ErrorResult).error.message)
    }

    @Test fun socialSignInCreatesTheAccount() = runBlocking {
        val social = ok(auth.socialLogin("google", "g-77", "Ana", "ana@correo.pe", null, null))
        assertTrue(social.accessToken.isNotBlank())
        assertEquals(true, auth.logIn("ana@correo.pe", "clave123") is ErrorResult)
    }
}
