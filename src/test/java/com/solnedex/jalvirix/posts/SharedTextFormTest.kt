/*
 * Starts HomeActivity with an ACTION_SEND text intent containing a link. It waits for the bottom
 * tabs, opens the first one, and clicks the feed's publish button, which it finds by its shape in
 * the semantics tree because that button has no text. It then checks that the "Nuevo Post" form
 * shows the extracted link and the preview text. texts counts typed text as well as displayed
 * text, so the link counts as found while it sits inside a text field.
 */
package com.solnedex.jalvirix.posts

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A text shared into the app from another one (ACTION_SEND): the post form opens filled with its link. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SharedTextFormTest : SignedInTest() {
    /**
     * Assigned in the test, once the activity has been built with the shared intent.
     */
    private lateinit var home: HomeActivity

    /**
     * Flattens the semantics tree under the activity's decor view into a single list.
     */
    private fun all(): List<SemanticsNode> = HomeScreen.all(HomeScreen.root(home.window.decorView))

    /** Shown and typed texts. */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Polls over the shown and typed text of every node.
     */
    private fun until(condition: () -> Boolean) = HomeScreen.waitFor("", { all().flatMap { texts(it) } }, condition)

    @Test fun aSharedTextOpensThePostFormFilledWithItsLink() {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        SignedInBackend.signIn()
        // What the host hands the signed-in app when a text is shared into it.
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Miren la nueva ruta: https://www.example.com/nueva-ruta")
        // The shared intent is the activity's starting intent, so the app reads it the moment it
        // launches.
        home = Robolectric.buildActivity(HomeActivity::class.java, shared).setup().get()
        // The bottom tabs are the only node with a SelectableGroup property, so their presence
        // means the home view is up.
        until { all().any { it.config.getOrNull(SemanticsProperties.SelectableGroup) != null } }
        HomeScreen.tabs(all().first())[0].config[SemanticsActions.OnClick].action!!.invoke()
        HomeScreen.step(10)

        // The feed's publish button: the last button with no text of its own before the bottom tabs.
        val nodes = all()
        // Nodes come in pre-order, so everything before the tab group's index belongs to the
        // content above the tabs.
        val tabs = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.SelectableGroup) != null }
        // Keeps clickable nodes that have no text anywhere beneath them and no clickable ancestor,
        // which excludes clickable parts inside cards; the last one left is the publish button.
        nodes.take(tabs).last { n ->
            SemanticsActions.OnClick in n.config && HomeScreen.all(n).all { texts(it).isEmpty() } &&
                generateSequence(n.parent) { it.parent }.none { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        // First waits for the form itself to open, then for it to fill in.
        until { all().any { "Nuevo Post" in texts(it) } }
        // Both the link and the preview text must appear before the check.
        until { all().any { "https://www.example.com/nueva-ruta" in texts(it) } && all().any { "nueva ruta" in texts(it) } }
        assertTrue(all().any { "https://www.example.com/nueva-ruta" in texts(it) })
    }
}
