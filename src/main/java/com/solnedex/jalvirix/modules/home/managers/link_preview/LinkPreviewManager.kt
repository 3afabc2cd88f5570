/*
 * Looks up link metadata for a place string through `PreviewRepository`. `search()` invokes the
 * callback only on an `ApiSuccess` result, so any other result ends without the callback being
 * called.
 */
package com.solnedex.jalvirix.modules.home.managers.link_preview

import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.previewer.MetaData
import com.solnedex.jalvirix.shared.previewer.PreviewRepository

class LinkPreviewManager {

    private val previewer = PreviewRepository();

    companion object {
        var instance: LinkPreviewManager? = null
    }

    suspend fun search(place: String, function: (MetaData) -> Unit) {
        val s = previewer.search(place)
        if (s is ApiSuccess) {
            function(s.data)
        }
    }

}
