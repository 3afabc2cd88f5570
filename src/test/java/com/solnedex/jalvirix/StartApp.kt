package com.solnedex.jalvirix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubServer

/**
 * The app's start, as a device would do it: the stub server on 127.0.0.1, then the launcher activity
 * (or the one intent given, e.g. a reset link), the screen's visible text printed and a screenshot
 * written to target/start-screen.png.
 *
 *   mvn -B -q test -Dtest=StartApp [-Djalvirix.start.intent=URI]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // What the device's FirebaseInitProvider does at process start (Robolectric starts no providers).
        com.google.firebase.FirebaseApp.initializeApp(context)
        val intent = System.getProperty("jalvirix.start.intent")?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(context.packageName)
        var started: Intent? = intent
        var activity: Activity? = null
        // An activity that hands on to another (a signed-in user goes on to HomeActivity) is followed.
        while (started != null) {
            val name = context.packageManager.resolveActivity(started, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, started).setup().get()
            started = shadowOf(activity).nextStartedActivity
        }
        compose.waitForIdle()
        println("== ${activity!!.javaClass.simpleName}")
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { printText(it) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/start-screen.png")
    }

    private fun printText(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[${it.text}]") }
        node.children.forEach { printText(it) }
    }

    companion object {
        private var server: StubServer? = null

        @JvmStatic @BeforeClass fun startServer() {
            server = StubServer.start(port = 0).also {
                System.setProperty("jalvirix.api.url", it.url + "/")
                System.setProperty("jalvirix.directions.url", it.url + "/")
            }
        }

        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }
}
