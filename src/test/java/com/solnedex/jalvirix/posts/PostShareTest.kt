/*
 * Installs a package named com.facebook.katana in Robolectric's package manager before the app
 * starts, then starts it through Explorer and opens the first bottom tab. The test reaches the
 * feed's PostFeedController by scanning the values remembered in every composition table, waits
 * until that controller has items, and locates the first post's card on screen by its title. It
 * clicks the last clickable node inside the card, then checks that the chooser started wraps an
 * ACTION_SEND whose text is the post's link.
 */
package com.solnedex.jalvirix.posts

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.journey.Explorer
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sharing a post of the feed: the card's share button, offered when the Facebook app is installed. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PostShareTest : SignedInTest() {
    /**
     * JUnit creates a new test-class instance for each test, so every test gets its own Explorer.
     */
    private val explorer = Explorer()

    @Test fun sharingAPostHandsAnActionSendWithItsLink() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Installed before start, so the app sees the package when it decides whether to offer the
        // share button.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        explorer.start()
        HomeScreen.tabs(explorer.nodes().first())[0].config[SemanticsActions.OnClick].action!!.invoke()
        // Reads the remembered values of all composition tables, which gives direct access to
        // state objects such as the feed controller.
        val remembered = explorer.tables.flatMap { explorer.remembered(it.compositionGroups) }
        val feed = remembered.filterIsInstance<PostFeedController>().first()
        // Steps one frame at a time, at most 150 frames, until the feed has loaded items.
        repeat(150) { if (feed.getFeedState().items.isEmpty()) HomeScreen.step(1) }
        val post = feed.getFeedState().items.first()
        repeat(50) { if (post.title !in explorer.texts()) explorer.step() }
        // The card is the nearest clickable ancestor of the node showing the post's title.
        val card = generateSequence(explorer.node(post.title!!)) { it.parent }.first { SemanticsActions.OnClick in it.config }

        // Within the card, the last clickable node in traversal order is taken to be the share
        // button.
        explorer.nodes(card).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        // Drains the started intents one by one, skipping any that are not choosers; if none is a
        // chooser, first throws.
        val chooser = generateSequence { shadowOf(context).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text is the server URL plus "/posts/" and the post id, so post 1 gives url +
        // "/posts/1".
        assertEquals(SignedInBackend.server.url + "/posts/" + post.id, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
