package com.solnedex.jalvirix.posts

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.journey.Explorer
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.views.post.components.PostActionHandler
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sharing a post of the feed. The card offers its share button only while its detail state's flag is up, which
 * nothing in the app raises; the share it runs (PostActionHandler's action 1) is run here on the home view's own
 * post detail state, as the button would.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PostShareTest : SignedInTest() {
    private val explorer = Explorer()

    @Test fun sharingAPostHandsAnActionSendWithItsLink() {
        explorer.start()
        HomeScreen.tabs(explorer.nodes().first())[0].config[SemanticsActions.OnClick].action!!.invoke()
        val remembered = explorer.tables.flatMap { explorer.remembered(it.compositionGroups) }
        val feed = remembered.filterIsInstance<PostFeedController>().first()
        repeat(150) { if (feed.getFeedState().items.isEmpty()) HomeScreen.step(1) }
        val post = feed.getFeedState().items.first()

        PostActionHandler(1, post, remembered.filterIsInstance<PostDetailState>().first()).invoke()

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val chooser = generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(SignedInBackend.server.url + "/posts/" + post.id, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
