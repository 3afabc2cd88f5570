package callbacks

import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController

/**
 * Answer of a post request for the post feeds. Kind 2: the post of a `/posts/<id>` link, whose
 * detail is opened.
 */
class PostFeedCallback(private val target: Any, private val kind: Int) : ApiCallback() {

    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val post = result as Post
                post.linkFiles()
                (target as PostFeedController).open(post)
            }
        }
    }
}
