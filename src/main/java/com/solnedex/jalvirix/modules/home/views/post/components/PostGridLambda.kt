/*
 * A function object whose work depends on kind. With 0, first and second are a preview Uri state
 * and a Boolean state, and the MetaData argument goes to onMetadataLoaded. Any other kind adds one
 * grid item per post file to a LazyGridScope. The arguments are cast unchecked, so a kind that
 * does not match them throws ClassCastException.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.ListItemAccessor
import com.solnedex.jalvirix.modules.home.modals.transport_report.ReportItemRenderer
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import com.solnedex.jalvirix.shared.previewer.MetaData

/**
 * Clase lambda reificada: un argumento (MetaData o LazyGridScope).
 */
class PostGridLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any? {
    override fun invoke(scope: Any): Any? = when (kind) {
        0 -> onMetadataLoaded(
            first as MutableState<Uri?>,
            second as MutableState<Boolean>,
            scope as MetaData,
        )
        else -> {
            val post = first as Post
            val postDetailState = second as PostDetailState
            val lazyScope = scope as LazyGridScope
            val files = post.files
            // Each item renders ReportItemRenderer for its index over the same files list.
            lazyScope.items(files.size, contentType = ListItemAccessor(4, files) as (Int) -> Any?) { index ->
                ReportItemRenderer(files, postDetailState, 2)(index)
            }
            // Returns Unit so both branches give a value for Any?.
            Unit
        }
    }
}
