/*
 * Looks up link-preview metadata for a URL and, when the result carries a site, selects that site
 * as the target in a new coroutine on the caller's scope.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.modules.home.managers.link_preview.LinkPreviewManager
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.shared.previewer.MetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun searchLinkPreview(url: String, scope: CoroutineScope, mainState: MainState) {
    // Creates the shared manager on first use and reuses it on later searches.
    LinkPreviewManager.instance = LinkPreviewManager.instance ?: LinkPreviewManager()
    LinkPreviewManager.instance!!.search(url) { data -> onMetaData(scope, mainState, data) }
}

internal fun onMetaData(scope: CoroutineScope, mainState: MainState, data: MetaData) {
    // Metadata without a site changes nothing.
    data.site?.let { site -> scope.launch { selectLinkPreviewSite(site, mainState) } }
}
