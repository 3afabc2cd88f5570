package com.solnedex.jalvirix

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.auth.AuthRepository
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubServer

/** The stand-in server of a test class, with the app's API settings pointed at it and Lucía signed in. */
object SignedInBackend {
    lateinit var server: StubServer

    fun start() {
        server = StubServer.start(port = 0).also { ApiEndpointConfig.baseUrl = it.url + "/" }
    }

    fun stop() = server.stop()

    fun signIn() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApiEndpointConfig.INSTANCE = ApiEndpointConfig(context.getSharedPreferences("com.solnedex.jalvirix:prefs", Context.MODE_PRIVATE))
        ApiHeaderConfig.initialize(context)
        ApiClient.INSTANCE = ApiClient(ApiEndpointConfig.INSTANCE, ApiHeaderConfig.INSTANCE)
        ApiEndpointConfig.INSTANCE.saveToken((AuthRepository().logIn("lucia@jalvirix.pe", "secreto123") as ApiSuccess).data)
    }
}

/** Base of the test classes that start the app against the stand-in server: one server for the class, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
abstract class SignedInTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()
        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }
}
