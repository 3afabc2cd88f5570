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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The server's event channel as the running app reads it. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EventJobsTest : SignedInTest() {
    @Test fun aPostPublishedByAnotherUserRaisesTheUnreadCount() {
        val app = Explorer().apply { start() }
        val auth = app.tables.flatMap { app.remembered(it.compositionGroups) }.filterIsInstance<AuthState>().first()
        val before = auth.user.value.unreadPosts
        // The editor publishes a news post from another device.
        val editor = runBlocking { (AuthRepository().logIn("prensa@jalvirix.pe", "editor2026") as ApiSuccess).data.accessToken }
        OkHttpClient().newCall(Request.Builder().url(SignedInBackend.server.url + "/posts").header("Authorization", "Bearer $editor")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "Paro de transportistas").addFormDataPart("type", "100").build())
            .build()).execute().close()
        repeat(50) { if (auth.user.value.unreadPosts == before) app.step() }
        assertEquals(before + 1, auth.user.value.unreadPosts)
        assertEquals("Nueva publicación: Paro de transportistas", ShadowToast.getTextOfLatestToast())
    }
}
