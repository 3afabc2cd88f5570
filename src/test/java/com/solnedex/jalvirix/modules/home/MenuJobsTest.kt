package com.solnedex.jalvirix.modules.home

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.solnedex.jalvirix.SignedInTest
import com.solnedex.jalvirix.modules.login.LoginActivity
import config.ApiEndpointConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The account tab's menu signed in, and "Cerrar Sesión". Its own JVM: Firebase Messaging keeps the first test's token store. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class MenuJobsTest : SignedInTest() {
    @Test fun logOutClearsTheTokenAndReturnsToTheLogin() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The push token this install registered earlier, as Firebase Messaging keeps it.
        java.io.File(androidx.core.content.ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup").createNewFile()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|000000000000|*", """{"token":"push-1","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""").commit()
        val home = HomeScreen.startSignedIn()
        HomeScreen.account(home)
        assertEquals(HomeScreen.menu - "Ingresar", HomeScreen.texts(home).filter { it in HomeScreen.menu })
        HomeScreen.click(HomeScreen.root(home.window.decorView), "Cerrar Sesión")
        val dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog: " + HomeScreen.texts(home))
        // The progress dialog that follows animates without end: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        HomeScreen.click(HomeScreen.root(dialog.window!!.decorView), "Sí")
        val started = mutableListOf<Intent>()
        repeat(50) {
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it }
            if (started.any { it.component?.className == LoginActivity::class.java.name }) {
                assertFalse(ApiEndpointConfig.INSTANCE.isLoggedIn())
                return
            }
            HomeScreen.step(1)
        }
        throw AssertionError("login never opened: $started")
    }
}
