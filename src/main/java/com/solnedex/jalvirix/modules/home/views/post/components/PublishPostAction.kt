package com.solnedex.jalvirix.modules.home.views.post.components

import android.content.Context
import androidx.compose.runtime.MutableState
import app.form.FormState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import java.io.File

/**
 * The confirmation dialog's "Sí": submits the form with the media file picked when the dialog was
 * shown.
 */
class PublishPostAction(
    private val setConfirmation: (Boolean) -> Unit,
    private val postFormState: PostFormState,
    private val context: Context,
    private val formState: MutableState<FormState>,
    private val mediaFile: File?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        submitPostForm(setConfirmation, postFormState, context, formState, mediaFile)
    }
}
