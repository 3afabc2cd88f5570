/*
 * Builds a post form for a signed-in user through formFor, renders PostFormScreen in a compose
 * rule, and drives it the way a user would, clicking "Publicar" and then "Sí" to confirm. Each
 * test reads the server's post count before publishing so that only the publish itself is
 * measured. It then checks the outcome in three places: the form state's processingStatus, the
 * onCreated callback handed to formFor, and the latest toast. until idles the main looper on every
 * poll, because network answers arrive there and the compose clock alone would never deliver them.
 */
package com.solnedex.jalvirix.posts

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.Role
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.tools.rememberUri
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormData
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormScreen
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import com.solnedex.jalvirix.shared.FileStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.SignedInTest

/** Publishing a post from a link shared into the app (post form, link preview, createPost) against the stand-in server. */
class PostFormTest : SignedInTest() {
    /**
     * Supplies setContent and the node finders; waiting on it does not advance the main looper,
     * which is why until exists.
     */
    @get:Rule val compose = createComposeRule()
    /**
     * A getter, so every use asks Robolectric for the application context of the test that is
     * running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, so the server knows the signed-in user before any form is built or
     * request sent.
     */
    @Before fun setUp() = SignedInBackend.signIn()

    /**
     * A getter, so each read returns whatever SignedInBackend.server holds at that moment.
     */
    private val server get() = SignedInBackend.server

    /** Retrofit answers on the main looper, which the compose clock does not run by itself. */
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    // Lucía's role lets her publish in Comunidad (200) only.
    private val lucia = User(id = 1, name = "Lucía Ramírez", email = "lucia@jalvirix.pe", roles = listOf(Role(1, "Usuario", listOf(2, 7))))

    /** A post form of the given type for Lucía, signed in. */
    private fun formFor(type: Int, onCreated: (Post) -> Unit) = PostFormState(PostFormData(null, emptyList(), type, null),
        AuthState(AuthViewModel(), AuthManager(), SearchViewModel(FileStorageManager(context)), {}, {}, {}).also { it.updateUser(lucia) }, onCreated)

    /**
     * The link arrives as shared text, so the form first processes it into a preview;
     * processingStatus returning to null marks the end of that work.
     */
    @Test fun sharedLinkIsPreviewedAndPublishedAsACommunityPost() {
        var created: Post? = null
        val formState = formFor(200) { created = it }
        compose.setContent {
            // The trailing lambda is left empty: creation is observed only through the onCreated
            // callback given to formFor.
            PostFormScreen(lucia, "https://www.example.com/nueva-ruta", formState, rememberUri(), mutableStateOf(false)) {}
        }
        // The preview's title and description fill the empty title and body.
        until { formState.postFormData.processingStatus == null }
        compose.onNodeWithText("nueva ruta").assertExists()
        // Counted after the preview has finished, so the expected growth of one comes from the
        // publish alone.
        val before = server.city.posts.size

        // "Publicar" only asks for confirmation; the request goes out after "Sí", so both clicks
        // are needed.
        compose.onNodeWithText("Publicar").performClick()
        compose.onNodeWithText("Sí").performClick()
        // created is set only from the onCreated callback, so this waits for the server's answer
        // to reach the form.
        until { created != null }

        assertEquals(before + 1, server.city.posts.size)
        // Takes the newest post to be the last one in the server's list.
        val sent = server.city.posts.last()
        assertEquals(200, sent.type)
        assertEquals("example.com", sent.title)
        // The post handed to onCreated carries the id the server stored, not a value made up on
        // the client.
        assertEquals(sent.id, created!!.id)
        assertEquals("¡La publicación se creó con éxito!", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Type 100 is outside Lucía's role, so the server refuses it; the test only checks that
     * processing ends and nothing is created.
     */
    @Test fun aPostTheServerRefusesClosesTheProcessingDialog() {
        // Lucía's role may not publish type 100 posts: the server answers 403.
        var created: Post? = null
        val formState = formFor(100) { created = it }
        compose.setContent { PostFormScreen(lucia, "https://www.example.com/nueva-ruta", formState, rememberUri(), mutableStateOf(false)) {} }
        until { formState.postFormData.processingStatus == null }
        val before = server.city.posts.size

        compose.onNodeWithText("Publicar").performClick()
        compose.onNodeWithText("Sí").performClick()
        until { formState.postFormData.processingStatus == null }

        // A refused request leaves the server's list unchanged and never calls onCreated.
        assertEquals(before, server.city.posts.size)
        assertNull(created)
    }

    @Test fun publishingWithNoTextIsRefused() {
        var created: Post? = null
        val formState = formFor(200) { created = it }
        // Null shared text leaves the form with no title, body or image.
        compose.setContent { PostFormScreen(lucia, null, formState, rememberUri(), mutableStateOf(false)) {} }
        val before = server.city.posts.size

        // No title, no body and no image.
        compose.onNodeWithText("Publicar").performClick()
        compose.onNodeWithText("Sí").performClick()
        // Waits for any toast at all; the next line checks that it is the validation message.
        until { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Por favor, llene el título y/o contenido.", ShadowToast.getTextOfLatestToast())
        // Validation fails before processing starts, so processingStatus is never set.
        assertNull(formState.postFormData.processingStatus)
        assertEquals(before, server.city.posts.size)
        assertNull(created)
    }
}
