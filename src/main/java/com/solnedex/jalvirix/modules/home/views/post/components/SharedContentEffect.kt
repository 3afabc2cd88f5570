package com.solnedex.jalvirix.modules.home.views.post.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.form.FormState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when text is shared into the app while the post form is open: the text goes into the url
 * field and its link preview is loaded into the form.
 */
class SharedContentEffect(
    private val postFormState: PostFormState,
    private val context: Context,
    private val formState: MutableState<FormState>,
    private val sharedText: String,
    private val imageUriState: MutableState<Uri?>,
    private val attachingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        formState.value = formState.value.withInput("url", sharedText)
        loadLinkPreview(postFormState, context, formState, sharedText, imageUriState, attachingState)
    }
}
