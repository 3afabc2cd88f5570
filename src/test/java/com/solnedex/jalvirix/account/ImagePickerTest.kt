package com.solnedex.jalvirix.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnedex.jalvirix.SignedInTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The image picker of the forms (here Cuéntanos's): its camera button. */
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class ImagePickerTest : SignedInTest() {
    @Test fun theCameraTakesThePictureIntoAFileOfTheApp() {
        AccountDrawer.open("Cuéntanos")
        AccountDrawer.waitFor("the form") { "Mensaje:" in AccountDrawer.texts() }
        fun buttons() = AccountDrawer.nodes().filter { SemanticsActions.OnClick in it.config }
        AccountDrawer.tap(buttons().first { SemanticsProperties.ToggleableState in it.config }) // "Incluir imagen:"
        val before = buttons().map { it.id }
        // The picker is the form's 200 dp box (xhdpi); a tap shows its gallery and camera buttons.
        AccountDrawer.tap(buttons().first { it.size.height == 400 })
        AccountDrawer.tap(buttons().filter { it.id !in before }[1])

        val camera = shadowOf(AccountDrawer.home).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The camera app writes into a new file of the app's cache, given to it through the app's file provider.
        assertEquals("com.solnedex.jalvirix.images", target.authority)
        assertTrue(File(AccountDrawer.home.cacheDir, target.lastPathSegment!!).isFile)
        shadowOf(AccountDrawer.home).receiveResult(camera, Activity.RESULT_OK, Intent())
        AccountDrawer.waitFor("the taken picture in the picker") {
            AccountDrawer.nodes().any { "Image" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
    }
}
