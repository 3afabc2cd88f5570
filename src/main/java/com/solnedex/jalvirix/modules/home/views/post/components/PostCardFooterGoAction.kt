package com.solnedex.jalvirix.modules.home.views.post.components

import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState

/**
 * Hands the post to the detail state.
 */
suspend fun goPostDetail(postDetailState: PostDetailState, post: Post) {
    // Must be called from a coroutine, since this is a suspend function.
    postDetailState.go(post)
}
