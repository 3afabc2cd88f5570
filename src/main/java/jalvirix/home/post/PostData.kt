/*
 * Immutable feed snapshot: paging, loading flags, posts, selection and form visibility; only
 * shareableFB has a default.
 */
package jalvirix.home.post

import com.solnedex.jalvirix.core.models.Post

data class PostData(
    val type: Int,
    val nextPage: Int,
    val hasNextPage: Boolean,
    val refreshing: Boolean,
    val loading: Boolean,
    val items: List<Post>,
    val selectedPost: Post?,
    val shareableFB: Boolean = false,
    val showForm: Boolean
)
