/*
 * Runs a post action when invoked; the action number given at construction fixes which one.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import app.dispatch.ResultDispatcher
import org.slf4j.helpers.f_2

/**
 * Action 0 likes the post; any other action shares its link.
 */
class PostActionHandler(
    val action: Int,
    val post: Post,
    val postState  : PostDetailState
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                val id = post.id
                // The like request is queued with a ResultDispatcher built on the detail state.
                val dispatcher = ResultDispatcher(postState, 1)
                RequestBodies.enqueueWithCallback(f_2.m().postLike(id), dispatcher)
            }

            else -> {
                val mapState = postState.mapState
                // Any action other than 0 needs a non-null link. Sharing is skipped only when
                // mapState is null.
                val link = post.link!!
                mapState?.shareText(link)
            }
        }
    }
}
