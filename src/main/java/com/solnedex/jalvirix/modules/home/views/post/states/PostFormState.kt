/*
 * Keeps the post form's data in a Compose state. postFormData reads its current value, and
 * setSelectedType swaps in a copy with only selectedType changed, so readers see the update.
 */
package com.solnedex.jalvirix.modules.home.views.post.states

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormData

class PostFormState(
    postFormData: PostFormData,
    val authState: AuthState,
    val onPostCreated: (Post) -> Unit
) {
    val postFormDataState = mutableStateOf(postFormData)
    val postFormData
        get() = postFormDataState.value

    fun setSelectedType(type: Int) {
        postFormDataState.value = postFormData.copy(selectedType = type)
    }
}
