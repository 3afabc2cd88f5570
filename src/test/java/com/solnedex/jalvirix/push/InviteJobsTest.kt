/*
 * Covers both directions of an invite. The first test creates an invite directly on the server,
 * pulls its URL out of the JSON reply, and starts the app with that URL so the site ends up in the
 * map state. The second test long-presses the map through the remembered MapClickListeners to set
 * a site, calls sendInvite on it, and checks that the chooser's shared text matches the server's
 * newest invite URL. Each test makes its own start.
 */
package com.solnedex.jalvirix.push

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapClickListeners
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.journey.Explorer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Invites: a site shared as the server's invite link, and such a link opened in the app. One start per test. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InviteJobsTest : SignedInTest() {
    @Test fun anInviteLinkOpensWithItsSiteAsTheDestination() {
        SignedInBackend.signIn()
        // Reads the access token that signIn left in the endpoint config, so the direct request
        // acts as the signed-in user.
        val token = config.ApiEndpointConfig.INSTANCE.accessToken
        // The regex captures the value of the first "url" field in the response body; use closes
        // the response afterwards.
        val link = OkHttpClient().newCall(Request.Builder().url(SignedInBackend.server.url + "/invites").header("Authorization", "Bearer $token")
            .post(FormBody.Builder().add("title", "Cumpleaños de Ana").add("lat", "-8.1108").add("lng", "-79.0282").build()).build())
            .execute().use { Regex("\"url\":\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1] }
        // The invite link is passed as the start URI, just as an opened link would be.
        val app = Explorer().apply { start(Uri.parse(link)) }
        repeat(30) { if ("Cumpleaños de Ana" !in app.texts()) app.step() }
        // Only the entry under key 1 in mapStates is checked; it must hold the invite's site.
        assertEquals("Cumpleaños de Ana", app.main().mapStates.getValue(1).siteState.site?.title)
    }

    /**
     * Ends by comparing the shared text with what the server itself recorded for the invite.
     */
    @Test fun sharingASiteHandsTheServersInviteLink() {
        val app = Explorer().apply { start() }
        // A long-press puts the site that is shared as the origin, as the share button's list offers it.
        app.tables.flatMap { app.remembered(it.compositionGroups) }.filterIsInstance<MapClickListeners>().forEach { it.onMapLongClick!!(LatLng(-8.1, -79.02)) }
        app.step()
        val main = app.main()
        // Launched on the main dispatcher rather than awaited, so the test thread can keep
        // stepping the app while the invite is created.
        MainScope().launch(Dispatchers.Main) { main.sendInvite(main.mapStates.getValue(0).siteState.site!!) }
        val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var chooser: Intent? = null
        // Drains started intents on each pass and steps once per miss, at most 30 passes.
        repeat(30) { if (chooser == null) { chooser = generateSequence { application.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; app.step() } }
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The server's latest invite is the one sendInvite just created.
        assertEquals(SignedInBackend.server.city.invites.last().url, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
