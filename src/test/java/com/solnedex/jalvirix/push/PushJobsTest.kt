/*
 * Drives CloudMessagingService the way Firebase Messaging would. A notification message must post
 * one system notification. Following that notification's tap through LoginActivity into
 * HomeActivity must mark the notice read on the signed-in backend. A new token must reach the
 * backend's device tokens. service() prepares Firebase and the session before each service is
 * built, and results are polled with until.
 */
package com.solnedex.jalvirix.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.services.CloudMessagingService
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.login.LoginActivity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push messages handed to CloudMessagingService as Firebase Messaging would, and its new tokens. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushJobsTest : SignedInTest() {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    private fun service(): CloudMessagingService {
        com.google.firebase.FirebaseApp.initializeApp(context)
        SignedInBackend.signIn()
        return Robolectric.setupService(CloudMessagingService::class.java)
    }

    private fun until(condition: () -> Boolean) = HomeScreen.waitFor("", done = condition)

    @Test fun aNotificationMessageOpensTheAppWhichReadsIt() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The test keeps this Notification object and polls its read field, which starts null and
        // is set once the backend records the read.
        val notice = SignedInBackend.server.city.users.first { it.email == "lucia@jalvirix.pe" }.notifications.first { it.read == null }
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            // gcm.n.e set to 1 marks the bundle as carrying a notification, whose title and body
            // RemoteMessage reads from the gcm.n keys; notification_id travels as a plain data
            // entry.
            putString("gcm.n.e", "1"); putString("gcm.n.title", notice.title); putString("gcm.n.body", notice.body)
            putString("notification_id", notice.id)
        }))
        // single() fails on zero or on several posted notifications.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(notice.title, shadowOf(shown).contentTitle)
        // Tapping it: the launcher takes the signed-in user on to the home view, which reads the notice.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        HomeScreen.step(5)
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        until { notice.read != null }
    }

    @Test fun aNewTokenIsRegisteredWithTheServer() {
        service().onNewToken("push-token-7")
        // Tokens are stored as JSON objects, so the value is compared as a JsonPrimitive; a plain
        // string would never equal it.
        until { SignedInBackend.server.city.deviceTokens.any { it["token"] == JsonPrimitive("push-token-7") } }
    }
}
