package com.solnedex.jalvirix

import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The numeric resource ids the code names keep the values that public.xml pins. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun loginScreenColourAndDrawableResolve() {
        // LoginScreenContent: colorResource(2131034227); the login form's e-mail icon: painterResource(2131165404)
        assertEquals(R.color.login_primary, 2131034227)
        assertEquals(0xFF0D47A1.toInt(), context.getColor(2131034227))
        assertEquals("ic_email", context.resources.getResourceEntryName(2131165404))
        context.resources.openRawResource(2131165404).use { assertNotNull(BitmapFactory.decodeStream(it)) }
        assertEquals("Jalvirix", context.getString(2131820571))
    }
}
