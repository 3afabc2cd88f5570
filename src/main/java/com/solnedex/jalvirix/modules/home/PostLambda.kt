/*
 * Handles post events for a feed: kind 0 merges an updated post into the feed through post.eval,
 * and any other kind treats arg as a new upload and puts it first.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController

class PostLambda(
    val kind: Int,
    val viewState: PostFeedController
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when(kind) {
            0 -> {
                (arg as Post).let { post ->
                    post.linkFiles()
                    viewState.feedState.value.let {
                        // The !! requires eval to return non-null for every item, while
                        // selectedPost may end up null.
                        viewState.feedState.value = it.copy(
                            items = it.items.map { p -> post.eval(p)!! },
                            selectedPost = post.eval(it.selectedPost)
                        )
                    }
                }
            }
            else -> {
                (arg as Post).let { postUpload ->
                    viewState.sharingTargetViewModel.stateHolder.value = null
                    viewState.feedState.value.let {
                        // An upload is added only when its type matches the feed's. For example,
                        // feed [a, b] becomes [upload, a, b]; otherwise the list stays as it is.
                        if (postUpload.type == it.type) {
                            viewState.feedState.value = it.copy(
                                items = listOf(postUpload) + it.items
                            )
                        }
                    }
                    postUpload.linkFiles()
                    viewState.toggleFlag()
                }
            }
        }
        return Unit
    }
}
