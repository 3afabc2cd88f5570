package com.solnedex.jalvirix.modules.home.views.post.states

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormData

class PostFormState(
    postFormData: PostFormData,
    val authState: AuthState,
    val onPostCreated: (PostFormData) -> Unit
) {
    /**
     * Held in Compose state so composables reading postFormData recompose when it is replaced.
     */
    private val postFormDataState = mutableStateOf(postFormData)
    val postFormData
        get() = postFormDataState.value
}
