package app.events

import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController

/**
 * Click of a post card in a feed (kind 6): owner, the feed's controller, opens the post's detail.
 */
class EventLambda(val kind: Int, val owner: Any?, val value: Any?) : () -> Unit {
    override fun invoke() {
        (owner as PostFeedController).open(value as Post)
    }
}
