/*
 * Reads the server's single custom ad, whose title, description, action text and minimum view time
 * drive every check. The test runs a first search and confirms no ad appears, then makes a second
 * search by picking "Óvalo Larco". It steps one frame at a time until a showing dialog contains
 * the ad's title. The close button stays disabled until the main looper has advanced by the ad's
 * minViewTime seconds, after which a click dismisses the dialog. Dialogs are searched through
 * their views, because the ad is built from views and not read through Compose semantics.
 */
package com.solnedex.jalvirix.push

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.journey.Explorer
import com.solnedex.jalvirix.modules.home.HomeScreen
import java.time.Duration
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app's own ads (the server's Ad list): the plan's search ad shows one, closable only after its minimum time. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OwnAdTest : SignedInTest() {
    /**
     * JUnit makes a new instance for each test, so the Explorer is never shared between tests.
     */
    private val explorer = Explorer()

    /**
     * Depth-first list of a view and all of its descendants.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Searches a dialog from its window's decor view.
     */
    private fun views(d: Dialog) = views(d.window!!.decorView)

    @Test fun theServersOwnAdShowsOnTheSecondSearchAndClosesOnlyAfterItsMinimumTime() {
        // single fails unless the server lists exactly one custom ad.
        val ad = SignedInBackend.server.city.data.customAds.single()
        val title = ad.getValue("title").jsonPrimitive.content
        // A dialog counts as the ad only while it is showing and holds a TextView whose text is
        // the ad's title.
        fun shown() = ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && views(d).any { it is TextView && it.text == title } }
        explorer.start()
        // The plan's search ad skips the first search.
        explorer.searchWithNoRoute()
        // The first search must leave no ad dialog showing.
        assertEquals(null, shown())

        // The second search: the looper is stepped finely from the pick on, as the ad's clock runs with it.
        explorer.click("Playa Buenos Aires Sur")
        explorer.type("Larco")
        repeat(150) { if ("Óvalo Larco" !in explorer.texts()) explorer.step() }
        val place = explorer.node("Óvalo Larco")
        // Clicks the suggestion's nearest clickable ancestor, which starts the second search.
        generateSequence(place) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Single-frame steps keep the ad's countdown from running too far ahead before the close
        // button is checked.
        repeat(100) { if (shown() == null) HomeScreen.step(1) }
        val dialog = shown() ?: throw AssertionError("no ad dialog")
        val texts = views(dialog).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf(ad.getValue("description").jsonPrimitive.content, ad.getValue("actionText").jsonPrimitive.content)))

        // The button's label begins with "Cerrar" even while the countdown adds text after it.
        val close = views(dialog).filterIsInstance<Button>().first { it.text.startsWith("Cerrar") }
        // Before the minimum time the button is disabled, so the click that follows leaves the
        // dialog open.
        assertFalse(close.isEnabled)
        close.performClick()
        assertTrue(dialog.isShowing)

        // Advances the looper by minViewTime seconds; a value of 5, for example, moves the clock
        // forward five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ad.getValue("minViewTime").jsonPrimitive.int.toLong()))
        // Once the time has passed the label is plain "Cerrar" again.
        assertEquals("Cerrar", close.text.toString())
        close.performClick()
        // Lets the dismissal posted by the click run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
