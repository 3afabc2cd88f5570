package com.solnedex.jalvirix.account

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.screens.notification.NotificationContainer
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.notification.NotificationRepository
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
import com.solnedex.jalvirix.SignedInBackend

/** The notification inbox (/notifications) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    @get:Rule val compose = createComposeRule()

    @Before fun setUp() = SignedInBackend.signIn()

    private val server get() = SignedInBackend.server

    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()

        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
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
