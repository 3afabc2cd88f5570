package com.solnedex.jalvirix.posts

import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.solnedex.jalvirix.modules.home.components.ReelScreen
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The post feeds, a post's detail, liking and the reels, driven from the running home view against the stub server. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedJobsTest : SignedInTest() {
    private lateinit var home: HomeActivity

    private fun step(n: Int = 40) = HomeScreen.step(n)

    private fun startSignedIn() {
        home = HomeScreen.startSignedIn()
        until { all().any { it.config.getOrNull(SemanticsProperties.SelectableGroup) != null } }
    }

    private fun until(condition: () -> Boolean) = HomeScreen.waitFor("", ::texts, condition)

    private fun root(): SemanticsNode = HomeScreen.root(home.window.decorView)

    private fun all(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(): List<String> = all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tab(i: Int) = all().first { it.config.getOrNull(SemanticsProperties.SelectableGroup) != null }.children[i]

    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke(); step() }

    private fun text(t: String) = all().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == t } }

    private fun described(d: String) = all().any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(d) }

    /** The post card holding a title: its nearest clickable ancestor. */
    private fun card(title: String): SemanticsNode = generateSequence(text(title)!!) { it.parent }.first { SemanticsActions.OnClick in it.config }

    @Test fun newsTabShowsTheNewsPostsAndLoadsTheNextPage() {
        startSignedIn()
        click(tab(0))
        until { text("Horario extendido por feriado") != null }
        assertTrue(texts().containsAll(listOf("Horario extendido por feriado", "Nuevo paradero en Av. Larco")))
        assertTrue(texts().none { it == "¿Micro A demorado?" || it == "Cierre de la Plaza de Armas" })
        // The sixth news post is on the server's second page (five a page).
        until { runCatching { all().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(5) }.isSuccess }
        until { text("Colectivos a Huanchaco") != null }
    }

    @Test fun openingAPostShowsItsDetail() {
        startSignedIn()
        click(tab(0))
        until { text("Horario extendido por feriado") != null }
        assertFalse(described("feriado.jpg"))
        click(card("Horario extendido por feriado"))
        until { described("feriado.jpg") }
    }

    @Test fun likingAPostLikesItOnTheServer() {
        startSignedIn()
        click(tab(0))
        until { text("Horario extendido por feriado") != null }
        val post = SignedInBackend.server.city.posts.first { it.id == 1 }
        val before = post.likedBy.size
        click(all(card("Horario extendido por feriado")).drop(1).first { SemanticsActions.OnClick in it.config })
        until { post.likedBy.size == before + 1 }
    }

    @Test fun theReelsScreenPlaysTheServersReels() {
        SignedInBackend.signIn()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ReelScreen {} }
        step(5)
        // The system's answer that a network is up, which the player waits for before loading its page.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        step(5)
        val web = views(activity.window.decorView).filterIsInstance<WebView>().single()
        // What the YouTube page would call once its player is ready.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady(); bridge.sendReady()
        val reels = SignedInBackend.server.city.data.reels.map { it.videoId }
        until { played(web).contains(reels[0]) }
        assertEquals("Deslice hacia arriba para un siguiente vídeo.", ShadowToast.getTextOfLatestToast())
        bridge.sendStateChange("ENDED")
        until { played(web).contains(reels[1]) }
        // A swipe down goes back one video, a swipe up on to the next. Robolectric's WebView measures
        // to nothing, so it is given the size a loaded page would give it.
        web.minimumWidth = 600; web.minimumHeight = 800; web.requestLayout(); step(2)
        swipe(web, 1f); until { played(web).contains(reels[0]) }
        swipe(web, -1f); until { played(web).contains(reels[1]) }
        // Leaving the reels screen releases the player and its page.
        activity.setContent {}
        step(2)
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    /** A finger drawn over the view: past the touch slop by a little (arming the player), then on by 50. */
    private fun swipe(view: View, direction: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 34 * direction, MotionEvent.ACTION_MOVE to 84 * direction, MotionEvent.ACTION_UP to 84 * direction)
            .forEachIndexed { i, (action, d) -> view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x, y + d, 0)) }
        step(2)
    }

    /** The player page's last call from the app (loadVideo and the like). */
    private fun played(web: WebView) = shadowOf(web).lastEvaluatedJavascript ?: shadowOf(web).lastLoadedUrl.orEmpty()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
