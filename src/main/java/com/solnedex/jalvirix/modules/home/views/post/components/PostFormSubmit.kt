/*
 * Validates and sends a new post. submitPostForm closes the confirmation and reads the form
 * inputs. It then either shows a toast or sets the posting status and queues a multipart
 * createPost request with a ProfileCallback.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileCallback
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import app.form.FormState
import okhttp3.MultipartBody
import org.slf4j.helpers.f_2
import java.io.File

/**
 * Submits the post form; it needs a title, a body or a media file.
 */
suspend fun submitPostForm(setConfirmation: (Boolean) -> Unit, postFormState: PostFormState, context: Context, formState: MutableState<FormState>, mediaFile: File?) {
    // The confirmation closes first, even when validation later fails.
    setConfirmation(false)
    val value = formState.value
    val file = mediaFile
    val inputs = value.inputs
    // Each of the four keys must be present in inputs, or !! throws.
    val title = inputs["title"]!!.value
    val body = inputs["body"]!!.value
    val url = inputs["url"]!!.value
    val pageId = inputs["page_id"]!!.value
    val length = title.length
    val fallbackId = 0
    // One non-empty field is enough: an empty title and body with a file still posts.
    if (length != 0 || body.length != 0 || file != null) {
        val page = postFormState.authState.user.value.pages.firstOrNull { it.name == pageId }
        val updatedFormData = postFormState.postFormData.copy(processingStatus = context.getString(R.string.status_posting_page))
        postFormState.postFormDataState.value = updatedFormData
        val selectedType = postFormState.postFormData.selectedType
        // A page_id that matches no page name among the user's pages sends page id 0.
        val pageIdValue = page?.id ?: fallbackId
        val callback = ProfileCallback(postFormState, context, value, 1)
        val list = ArrayList<MultipartBody.Part>()
        list.add(RequestBodies.createImagePart(file, "images[]"))
        RequestBodies.enqueueWithCallback(f_2.m().createPost(RequestBodies.createTextBody(title), RequestBodies.createTextBody(body), RequestBodies.createTextBody(url), RequestBodies.createIntBody(selectedType), RequestBodies.createIntBody(pageIdValue), list), callback)
    } else {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "Por favor, llene el t\u00edtulo y/o contenido.", 0).show()
    }
}
