/*
 * Drives the sign-in, register and reset controllers directly, with no activity, against a
 * StubServer shared by the whole class. The companion object starts that server lazily before any
 * test and stops it afterwards. Before each test, setUp rebuilds the ApiEndpointConfig and
 * ApiClient singletons and initializes ApiHeaderConfig from the app's shared preferences. Each
 * test runs in runBlocking, hands a controller a FormState built by form(), and checks both the
 * token passed to the callback and the state left afterwards.
 */
package com.solnedex.jalvirix.modules.login

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.modules.login.states.LoginController
import com.solnedex.jalvirix.modules.register.RegisterData
import com.solnedex.jalvirix.modules.register.RegisterState
import com.solnedex.jalvirix.modules.reset.ResetState
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiToken
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubServer

/** Sign in, register and reset through the login screens' controllers, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @Before fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApiEndpointConfig.INSTANCE = ApiEndpointConfig(context.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE))
        ApiHeaderConfig.initialize(context)
        ApiClient.INSTANCE = ApiClient(ApiEndpointConfig.INSTANCE, ApiHeaderConfig.INSTANCE)
        // Touching url makes sure the lazy server exists, and with it ApiEndpointConfig.baseUrl,
        // before any request goes out.
        server.url
    }

    companion object {
        /**
         * Starting the server is deferred to the first access. Its url with a trailing slash
         * becomes the base URL that every API call uses.
         */
        private val server: StubServer by lazy {
            StubServer.start(port = 0).also { ApiEndpointConfig.baseUrl = it.url + "/" }
        }

        /**
         * Forces the lazy server before the first setUp, so baseUrl is already set when the
         * ApiClient is built.
         */
        @JvmStatic @BeforeClass fun startServer() { server.url }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /**
     * Turns name/value pairs into TEXT fields inside Compose mutable state, which is the shape the
     * controllers read and write errors back into. A repeated name keeps its last value, as
     * associate does.
     */
    private fun form(vararg fields: Pair<String, String>) =
        mutableStateOf(FormState(fields.associate { (name, value) -> name to FormField(value, FieldType.TEXT) }))

    @Test fun signInHandsTheTokenOnAndAWrongPasswordMarksTheForm() = runBlocking {
        var token: ApiToken? = null
        val controller = LoginController(LoginData(false), AuthManager()) { token = it }
        // A matching password makes the controller pass a non-blank token to the callback and
        // clear the processing flag.
        controller.login(form("email" to "lucia@jalvirix.pe", "password" to "secreto123"))
        assertTrue(token!!.accessToken.isNotBlank())
        assertFalse(controller.uiState.value.processing)

        // The token is reset so that a null after the second call can only come from that call.
        token = null
        val wrong = form("email" to "lucia@jalvirix.pe", "password" to "otra")
        controller.login(wrong)
        assertNull(token)
        // The rejected password puts the server's errors on the email field, not on the password
        // field.
        assertTrue(wrong.value.inputs.getValue("email").apiErrors.isNotEmpty())
    }

    @Test fun registerSignsTheNewUserIn() = runBlocking {
        var token: ApiToken? = null
        val state = RegisterState(RegisterData(false), AuthManager()) { token = it }
        state.register(form("name" to "Rosa", "email" to "rosa@correo.pe", "password" to "clave123",
            "password_confirmation" to "clave123", "birthday" to "1995-02-03"), 1)
        assertNotNull(token)
        assertFalse(state.formState.value.processing)
    }

    @Test fun resetFromTheMailedLinkSetsTheNewPassword() = runBlocking {
        // The forgot request must succeed so the server records a mail to this address. The link
        // in the latest such mail supplies the email query parameter and, as its last path
        // segment, the value ResetState is given.
        assertTrue(org.slf4j.helpers.f_2.m().forgot("prensa@jalvirix.pe").execute().isSuccessful)
        val link = Uri.parse(server.mails.last { it.to == "prensa@jalvirix.pe" }.link)
        var token: ApiToken? = null
        val fields = form("email" to link.getQueryParameter("email")!!, "password" to "nueva789", "password_confirmation" to "nueva789")
        ResetState(fields, AuthManager(), { token = it }, link.lastPathSegment!!).reset()
        assertNotNull(token)
        var again: ApiToken? = null
        // Signing in again with the new password confirms that the server stored it.
        LoginController(LoginData(false), AuthManager()) { again = it }.login(form("email" to "prensa@jalvirix.pe", "password" to "nueva789"))
        assertEquals(true, again != null)
    }
}
