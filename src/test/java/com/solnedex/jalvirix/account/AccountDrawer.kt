package com.solnedex.jalvirix.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The app started signed in, driven from the account tab's drawer: the home window and a dialog over it, if one shows. */
internal object AccountDrawer {
    lateinit var home: HomeActivity

    /** Starts the app signed in, opens the account tab and taps entry (a menu route or the account header). */
    fun open(entry: String) {
        home = HomeScreen.startSignedIn()
        HomeScreen.account(home)
        // Progress indicators animate without end: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        click(entry)
    }

    fun nodes(): List<SemanticsNode> = listOfNotNull(home.window.decorView,
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        .flatMap { HomeScreen.all(HomeScreen.root(it)) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts() = nodes().flatMap { it.texts() }

    fun waitFor(what: String, done: () -> Boolean) = HomeScreen.waitFor(what, ::texts, done)

    fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        HomeScreen.step(5)
    }

    fun click(text: String) {
        waitFor(text) { text in texts() }
        tap(nodes().first { text in it.texts() })
    }

    fun clickDescribed(description: String) =
        tap(nodes().first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })

    /** Types value into the field labelled label. */
    fun type(label: String, value: String) {
        waitFor(label) { label in texts() }
        val field = nodes().first { n -> SemanticsActions.SetText in n.config && HomeScreen.all(n).any { label in it.texts() } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        HomeScreen.step(2)
    }
}
