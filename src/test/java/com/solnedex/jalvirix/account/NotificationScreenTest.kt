package com.solnedex.jalvirix.account

import androidx.compose.ui.semantics.SemanticsProperties
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import org.junit.Test
import org.robolectric.annotation.Config

/** The notification inbox (/notifications) from the home drawer, against the stand-in server. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class NotificationScreenTest : SignedInTest() {
    @Test fun listShowsTheServersNotificationsAndATappedOneIsRead() {
        AccountDrawer.open("Notificaciones")
        val lucia = SignedInBackend.server.city.user(1)
        AccountDrawer.waitFor("the server's notifications") { AccountDrawer.texts().containsAll(lucia.notifications.map { it.title }) }
        val unread = lucia.notifications.first { it.read == null }
        // The list is loaded and no refresh runs: no spinner shows, though some are unread.
        AccountDrawer.waitFor("the refresh spinner gone") { AccountDrawer.nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }

        AccountDrawer.click(unread.title)

        AccountDrawer.waitFor("the notification read on the server") { unread.read != null }
        AccountDrawer.waitFor("the account menu again") { "Ajustes" in AccountDrawer.texts() }
    }
}
