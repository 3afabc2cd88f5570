package com.solnedex.jalvirix.modules.home

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.modules.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starting the app signed in against the stub server, and reading the home view's semantics. */
internal object HomeScreen {
    /** Starts the app signed in; answers the home activity, its start-up steps run. */
    fun startSignedIn(): HomeActivity {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        SignedInBackend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(login.isFinishing)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get().also { step() }
    }

    /** Starts the app as a guest (the login's "Invitado"); answers the home activity, its start-up steps run. */
    fun startAsGuest(): HomeActivity {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        step(10)
        click(root(login.window.decorView), "Invitado")
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(login).nextStartedActivity).setup().get().also { step() }
    }

    fun step(times: Int = 40) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** The semantics root of the compose view under view. */
    fun root(view: View): SemanticsNode = composeRoot(view)!!.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** Steps the looper until done holds (the server answers on its own threads); screen tells what showed instead. */
    fun waitFor(what: String, screen: () -> Any? = { null }, done: () -> Boolean) {
        repeat(240) { if (done()) return; step(1) }
        throw AssertionError("$what never came; screen: ${runCatching(screen).getOrNull()}")
    }

    /** The account menu's entries. */
    val menu = listOf("Ajustes", "Mis Lugares", "Notificaciones", "Información", "Cuéntanos", "Ingresar", "Cerrar Sesión")

    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    fun texts(activity: Activity) = all(root(activity.window.decorView)).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable holder of text under root. */
    fun click(root: SemanticsNode, text: String) {
        val node = all(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        step(10)
    }

    /** Opens the account tab of the home view. */
    fun account(home: HomeActivity) {
        (tabs(root(home.window.decorView)).lastOrNull() ?: throw AssertionError("no tabs: " + texts(home))).config[SemanticsActions.OnClick].action!!.invoke()
        step(10)
    }

    /** The bottom menu's tabs. */
    fun tabs(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) node.children
        else node.children.flatMap { tabs(it) }
}
