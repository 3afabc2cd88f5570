package com.solnedex.jalvirix.account

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.screens.notification.NotificationContainer
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.auth.AuthRepository
import com.solnedex.jalvirix.shared.notification.NotificationRepository
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubServer

/** The notification inbox (/notifications) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    @get:Rule val compose = createComposeRule()

    @Before fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApiEndpointConfig.INSTANCE = ApiEndpointConfig(context.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE))
        ApiHeaderConfig.initialize(context)
        ApiClient.INSTANCE = ApiClient(ApiEndpointConfig.INSTANCE, ApiHeaderConfig.INSTANCE)
        ApiEndpointConfig.INSTANCE.saveToken((AuthRepository().logIn("lucia@jalvirix.pe", "secreto123") as ApiSuccess).data)
    }

    companion object {
        private val server: StubServer by lazy {
            StubServer.start(port = 0).also { ApiEndpointConfig.baseUrl = it.url + "/" }
        }

        @JvmStatic @BeforeClass fun startServer() { server.url }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @Test fun listShowsTheServersNotificationsAndATappedOneIsRead() {
        val viewModel = NotificationViewModel()
        val nav = NavController().apply { navigate("/notifications") }
        compose.setContent { NotificationContainer(nav, viewModel) }
        compose.waitUntil(15_000) { viewModel.notifications.value.isNotEmpty() }
        val unread = viewModel.notifications.value.first { it.read == null }

        compose.onNodeWithText(unread.title).performClick()
        compose.waitUntil(15_000) { nav.currentRoute == "/main" }

        val onServer = runBlocking { (NotificationRepository().get() as ApiSuccess).data }
        assertNotNull(onServer.first { it.id == unread.id }.read)
        assertEquals(unread.read, onServer.first { it.id == unread.id }.read)
    }
}
