package com.solnedex.jalvirix.posts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A post's link handed to the app. Its own class: the app started from a link leaves statics a later start trips on. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PostLinkTest : SignedInTest() {
    private fun described(node: SemanticsNode, d: String): Boolean =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(d) || node.children.any { described(it, d) }

    @Test fun aPostsLinkOpensThatPostsDetail() {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        SignedInBackend.signIn()
        // What the host hands the signed-in app for a shared post's link.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/posts/1"))).setup().get()
        repeat(100) { if (!described(HomeScreen.root(home.window.decorView), "feriado.jpg")) HomeScreen.step(1) }
        assert(described(HomeScreen.root(home.window.decorView), "feriado.jpg"))
    }
}
