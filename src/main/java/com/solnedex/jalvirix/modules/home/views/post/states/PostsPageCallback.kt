/*
 * Handles one page of posts for PostFeedController. It casts the result to PagePost, calls
 * linkFiles on each post, appends the posts to the feed's current items, stores the page's
 * next-page values and clears loading and refreshing.
 */
package com.solnedex.jalvirix.modules.home.views.post.states

import com.solnedex.jalvirix.core.models.PagePost
import com.solnedex.jalvirix.core.models.api.ApiCallback

class PostsPageCallback(
    val requestType: Int,
    val owner: PostFeedController
) : ApiCallback() {
    override fun onSuccess(o: Any?) {
        val page = (o as PagePost)
        val nextPosts = page.posts

        // Only for request type 200 is the page's order shuffled before it is appended.
        if (requestType == 200)
            nextPosts.shuffle()

        for (post in nextPosts)
            post.linkFiles()

        val listState = owner.getFeedState()
        // The state is read when the response arrives, so items loaded in the meantime are kept
        // and the type stays the feed's current one, not requestType.
        val newListState = listState.copy(
            type = listState.type,
            items = listState.items + nextPosts,
            nextPage = page.getNextPage(),
            hasNextPage = page.hasNextPage(),
            loading = false,
            refreshing = false
        )
        owner.feedState.value = newListState
    }
}
