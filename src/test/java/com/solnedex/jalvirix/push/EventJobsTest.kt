/*
 * Captures the signed-in user's unread-post count through the AuthState remembered in the running
 * app. It then logs in as a second account and publishes a type-100 post straight to the server
 * with OkHttp. The test steps the app until the event channel raises the count by one and a toast
 * announces the post. Finally it opens the second bottom tab, waits for that feed's posts, and
 * checks that the count is back to zero and that the listed titles are absent from that tab.
 */
package com.solnedex.jalvirix.push

import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.journey.Explorer
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.compose.ui.semantics.SemanticsActions
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The server's event channel as the running app reads it, and the feed tab that clears its count. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EventJobsTest : SignedInTest() {
    @Test fun aPostPublishedByAnotherUserRaisesTheUnreadCountAndAFeedTabClearsIt() {
        val app = Explorer().apply { start() }
        // The app's own AuthState, found among the remembered composition values, exposes the live
        // user record.
        val auth = app.tables.flatMap { app.remembered(it.compositionGroups) }.filterIsInstance<AuthState>().first()
        // The baseline, so the check that follows expects exactly one more.
        val before = auth.user.value.unreadPosts
        // The editor publishes a news post from another device.
        val editor = runBlocking { (AuthRepository().logIn("prensa@jalvirix.pe", "editor2026") as ApiSuccess).data.accessToken }
        // A multipart form with title and type, sent under the editor's token; close releases the
        // response, whose body is not needed.
        OkHttpClient().newCall(Request.Builder().url(SignedInBackend.server.url + "/posts").header("Authorization", "Bearer $editor")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "Paro de transportistas").addFormDataPart("type", "100").build())
            .build()).execute().close()
        // Steps at most 50 times, stopping as soon as the count changes.
        repeat(50) { if (auth.user.value.unreadPosts == before) app.step() }
        assertEquals(before + 1, auth.user.value.unreadPosts)
        assertEquals("Nueva publicación: Paro de transportistas", ShadowToast.getTextOfLatestToast())
        // Opening a feed tab clears the count; tab 1 is the Avisos feed (300).
        HomeScreen.tabs(app.nodes().first())[1].config[SemanticsActions.OnClick].action!!.invoke()
        // Once this feed's post appears, the tab has loaded, and opening it should already have
        // reset the count.
        repeat(50) { if ("Cierre de la Plaza de Armas" !in app.texts()) app.step() }
        assertEquals(0, auth.user.value.unreadPosts)
        assertTrue(app.texts().none { it == "¿Micro A demorado?" || it == "Paro de transportistas" })
    }
}
