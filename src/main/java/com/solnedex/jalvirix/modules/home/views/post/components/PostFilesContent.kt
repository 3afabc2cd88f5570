/*
 * Lays out the detail view of one post inside a column: the header, the full body, a two-column
 * grid of the post's files, then the action row. The grid sits in a Box of fixed height, so the
 * lazy grid has a bounded height inside the outer column. The grid is skipped entirely when files
 * is empty. Each cell builds a ReportItemRenderer over the whole file list and calls it with that
 * file's position.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.modals.transport_report.ReportItemRenderer
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState

@Composable
fun ColumnScope.PostFilesContent(
    post: Post,
    postDetailState: PostDetailState,
    maxCurrentItemSize: Int
) {
    PostHeader(post = post)
    // true turns off the 100-character cut that PostCard applies.
    PostContent(post, true)
    Column {
        if (post.files.isNotEmpty())
            // Example: maxCurrentItemSize 300 gives a 300dp box, and the grid scrolls inside it
            // when the files need more room.
            Box(modifier = Modifier.height(maxCurrentItemSize.dp)) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                ) {
                    // The renderer takes an index rather than the file; indexOf looks up that
                    // position in post.files.
                    items(post.files) { file ->
                        ReportItemRenderer(post.files, postDetailState, 2)(post.files.indexOf(file))
                    }
                }
            }
    }
    PostActions(post, postDetailState)
}
