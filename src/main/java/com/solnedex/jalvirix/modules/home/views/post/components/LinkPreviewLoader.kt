/*
 * Loads a link's preview into the post form. loadLinkPreview sets the parsing status, creates the
 * shared LinkPreviewManager on first use and starts a search for the url with a callback built
 * from the form states. onMetadataLoaded takes a metadata result and, only when it carries an
 * image URL, stores the parsed Uri and sets the attaching flag.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.grid.x_2
import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.modules.home.managers.link_preview.LinkPreviewManager
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import com.solnedex.jalvirix.shared.previewer.MetaData
import app.form.FormState

fun onMetadataLoaded(imageUriState: MutableState<Uri?>, attachingState: MutableState<Boolean>, data: MetaData) {
    loadImageFromMetadata(imageUriState, attachingState, data)
}

/**
 * Attaches the preview's image, if the metadata has one.
 */
private fun loadImageFromMetadata(imageUriState: MutableState<Uri?>, attachingState: MutableState<Boolean>, data: MetaData) {
    // Without an image URL both states keep their current values.
    if (data.imageUrl != null) {
        imageUriState.value = Uri.parse(data.imageUrl)
        attachingState.value = true
    }
}

/**
 * Shows the parsing status, then loads the link's preview into the form.
 */
suspend fun loadLinkPreview(postFormState: PostFormState, context: Context, formState: MutableState<FormState>, url: String, imageUriState: MutableState<Uri?>, attachingState: MutableState<Boolean>) {
    val streetViewClick = PostGridLambda(0, imageUriState, attachingState)
    val updatedFormData = postFormState.postFormData.copy(processingStatus = context.getString(R.string.status_parsing_webpage))
    postFormState.postFormDataState.value = updatedFormData
    // The manager is a lazily set shared instance, so later calls reuse it.
    if (LinkPreviewManager.instance == null) {
        LinkPreviewManager.instance = LinkPreviewManager()
    }
    val manager = LinkPreviewManager.instance!!
    manager.search(url, x_2(formState, url, postFormState, streetViewClick, 6))
}
