/*
 * Drives the login, register and reset activities end to end under Robolectric, reading Compose
 * semantics from every window instead of using a compose rule. open builds an activity and idles
 * the main looper. nodes() walks WindowManagerGlobal's views to reach each Compose root, dialogs
 * included. type and click find a node by its text, invoke its SetText or OnClick action, then
 * step the looper. Most tests first clear the app preferences to start signed out. assertHome then
 * checks that HomeActivity was started and the screen is finishing, and the tests finally read
 * users and mails from the shared SignedInBackend server.
 */
package com.solnedex.jalvirix.modules.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.core.managers.auth.social.GoogleSocialAuthAuthManager
import com.solnedex.jalvirix.core.managers.auth.social.SocialCallbackRouter
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.register.RegisterActivity
import com.solnedex.jalvirix.modules.reset.ResetActivity
import config.ApiEndpointConfig
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The login screens' jobs, driven through LoginActivity, RegisterActivity and ResetActivity against the stub server. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginScreenTest : SignedInTest() {
    private val server get() = SignedInBackend.server

    /**
     * Each round moves the main looper clock on 100 ms and then sleeps 20 ms of real time, so
     * answers coming from other threads can post back. The default 20 rounds give 2 s of looper
     * time.
     */
    private fun step(times: Int = 20) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        return Robolectric.buildActivity(type, intent).setup().get().also { step() }
    }

    /** Every node of every window (the activity's and its dialogs'), merged as a user sees them. */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal is reached by reflection because its mViews list holds one root view
        // per window, including dialogs.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Descends depth-first and stops at any view that is itself a ViewRootForTest, so nested
        // Compose roots are found once each.
        fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The list is reversed so the newest window, such as an open dialog, comes first and
        // node() prefers its matches. measureAndLayoutForTest brings each tree up to date before
        // its semantics are read.
        return views.reversed().flatMap { roots(it as View) }.flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /**
     * Returns the first node, in nodes() order, that carries the action and shows exactly this
     * label among its texts. first throws NoSuchElementException when none does.
     */
    private fun node(label: String, action: Any) = nodes().first { n ->
        action in n.config.map { it.key } && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }

    private fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step(2)
    }

    private fun click(label: String, wait: Int = 20) {
        node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        step(wait)
    }

    /**
     * A node counts as enabled when it has no Disabled property. A clickable node with this label
     * must still exist.
     */
    private fun enabled(label: String) = node(label, SemanticsActions.OnClick).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun prefs() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE)

    private fun signedOut(): LoginActivity {
        // Clearing the preferences drops any saved token, so LoginActivity shows the form instead
        // of moving on to home.
        prefs().edit().clear().commit()
        return open(LoginActivity::class.java)
    }

    private fun assertHome(from: Activity) {
        // nextStartedActivity takes the intent off the shadow's queue, so each start can be
        // checked only once.
        assertEquals(HomeActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
        assertTrue(from.isFinishing)
    }

    @Test fun signInWithEmailAndPassword() {
        val login = signedOut()
        // With both fields empty, the sign-in button starts out disabled.
        assertFalse(enabled("Iniciar sesión"))
        type("Correo Electrónico:", "lucia@jalvirix.pe")
        type("Contraseña:", "otra")
        click("Iniciar sesión")
        assertTrue(texts().contains("Estas credenciales no coinciden con nuestros registros."))
        type("Contraseña:", "secreto123")
        // The server holds the answer until a frame has shown "Accediendo..." (or the client gives up).
        val seen = CountDownLatch(1)
        // While this thread holds the server's city monitor, the server cannot answer, until the
        // latch falls or 20 s pass. The 100 ms sleep lets the thread take the lock before the
        // click.
        val holder = thread { synchronized(server.city) { seen.await(20, TimeUnit.SECONDS) } }
        Thread.sleep(100)
        // Re-posts itself on each frame while the holder thread lives, and counts down the first
        // time Accediendo... is on screen.
        fun watch() { Choreographer.getInstance().postFrameCallback { if ("Accediendo..." in texts()) seen.countDown() else if (holder.isAlive) watch() } }
        watch()
        click("Iniciar sesión")
        holder.join()
        // A count of zero shows the progress text was actually seen, rather than the wait simply
        // timing out.
        assertEquals(0L, seen.count)
        step()
        assertHome(login)
        assertTrue(ApiEndpointConfig.INSTANCE.isLoggedIn())
    }

    @Test fun registerLandsInHome() {
        val login = signedOut()
        click("Registrarse")
        // The intent that LoginActivity started is used to build RegisterActivity by hand, since
        // Robolectric only records it.
        val register = open(RegisterActivity::class.java, shadowOf(login).nextStartedActivity)
        type("Usuario:", "Rosa")
        type("Correo Electrónico:", "rosa.screen@correo.pe")
        type("Contraseña:", "clave123")
        type("Repetir Contraseña:", "clave123")
        click("REGISTRARME")
        assertHome(register)
        assertTrue(server.city.users.any { it.email == "rosa.screen@correo.pe" })
    }

    @Test fun forgotPasswordSendsTheLink() {
        signedOut()
        type("Correo Electrónico:", "prensa@jalvirix.pe")
        click("Confirmar correo electrónico")
        click("Enviar")
        assertEquals("prensa@jalvirix.pe", server.mails.last().to)
        assertEquals("Te enviamos un enlace a tu correo para restablecer tu contraseña.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun resetFromTheLinkSignsIn() {
        SignedInBackend.signIn()
        // The forgot request produces the mail whose link then opens ResetActivity as an
        // ACTION_VIEW intent. The preferences are cleared after the request so the screen opens
        // signed out.
        assertTrue(org.slf4j.helpers.f_2.m().forgot("prensa@jalvirix.pe").execute().isSuccessful)
        prefs().edit().clear().commit()
        val reset = open(ResetActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(server.mails.last().link)))
        type("Contraseña:", "nueva456")
        type("Repetir Contraseña:", "nueva456")
        click("RECUPERAR")
        assertHome(reset)
        assertEquals("nueva456", server.city.users.first { it.email == "prensa@jalvirix.pe" }.password)
    }

    @Test fun guestEntersWithoutToken() {
        val login = signedOut()
        click("Invitado")
        assertHome(login)
        assertFalse(ApiEndpointConfig.INSTANCE.isLoggedIn())
    }

    @Test fun aGoogleAnswerSignsInThroughSocialLogin() {
        val login = signedOut()
        click("Google")
        val google = login.authStorage.authProvider as GoogleSocialAuthAuthManager
        // What the credential provider hands in: a Google ID token, kept as authenticate() keeps it.
        val claims = """{"sub":"g-771","name":"Ana Ríos","email":"ana.rios@gmail.com","picture":"https://img/ana.png"}"""
        // The claims become the middle of three dot-separated parts, in URL-safe Base64 without
        // line wraps. Only that middle part carries data here.
        val token = "x." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".y"
        // Saved under SOCIAL_TOKEN so that loadProfile finds it where the comment above says
        // authenticate() keeps it.
        ApiEndpointConfig.INSTANCE.editor.putString("SOCIAL_TOKEN", token).commit()
        // loadProfile is called directly, skipping the credential picker. The router's 1 is passed
        // as it stands.
        runBlocking { google.loadProfile(SocialCallbackRouter(google, 1)) }
        step()
        assertHome(login)
        assertEquals("google", server.city.users.first { it.email == "ana.rios@gmail.com" }.provider)
    }
}
