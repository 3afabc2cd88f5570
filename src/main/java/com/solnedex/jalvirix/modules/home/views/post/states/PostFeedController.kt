/*
 * Pages a post feed into feedState, a Compose state holding a PostData that every change replaces
 * with a copy. setFeedId and refresh cancel the tracked calls, reset to page 1 with no items, then
 * call loadMore. loadMore marks the state as loading and enqueues a request for the current type
 * and page. PostsPageCallback then appends the result and clears loading.
 */
package com.solnedex.jalvirix.modules.home.views.post.states

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.HomeExplorerSheetAction
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import jalvirix.home.post.PostData
import org.slf4j.helpers.f_2
import retrofit2.Call
import app.journey.state.ScopeViewModel as SharingTargetViewModel

class PostFeedController(
    initial: PostData,
    val mainState: MainState,
    val cameraPositionState: MapCameraHelper,
    val sharingTargetViewModel: SharingTargetViewModel,
) {
    val feedState = mutableStateOf(initial)
    private var pendingCalls: List<Call<*>> = emptyList()
    fun setFeedId(
        id: Int
    ) {
        with(getFeedState()) {
            // A different type cancels in-flight calls and starts over. The same type only loads
            // again when the list is empty.
            if (id != type) {
                pendingCalls.forEach(Call<*>::cancel)
                pendingCalls = emptyList()
                val newListState = copy(
                    type = id,
                    nextPage = 1,
                    hasNextPage = true,
                    loading = false,
                    refreshing = true,
                    items = emptyList()
                )
                feedState.value = newListState
                loadMore()
            } else if (items.isEmpty())
                loadMore()
        }
    }
    fun getFeedState(): PostData = feedState.value
    fun loadMore() {
        with(getFeedState()) {
            // The loading flag blocks a second request until the callback clears it, and
            // hasNextPage false stops paging.
            if (hasNextPage && !loading) {
                val newListState = copy(
                    loading = true
                )
                feedState.value = newListState
                // The callback captures the type as it was when the request was made.
                val callback = PostsPageCallback(
                    type, this@PostFeedController
                )
                val nextPostsCall = f_2.m().posts(type, nextPage)
                RequestBodies.enqueueWithCallback(nextPostsCall, callback)
                // Kept so that setFeedId and refresh can cancel it.
                pendingCalls += nextPostsCall
            }
        }
    }

    /**
     * Bottom bar tabs 0, 1 and 3 are HomeExplorerSheetAction's kinds 0, 1 and 2.
     */
    fun onMenuSelected(state: MainState, tab: Int) {
        // Any tab of 2 or more maps to kind 2; for example, tab 3 gives 2, while tab 1 stays 1.
        HomeExplorerSheetAction(this, state, if (tab < 2) tab else 2).invoke()
    }

    /**
     * Pull to refresh: the same feed again from page 1.
     */
    fun refresh() {
        pendingCalls.forEach(Call<*>::cancel)
        pendingCalls = emptyList()
        // Unlike setFeedId, this keeps the current type and always restarts.
        feedState.value = getFeedState().copy(nextPage = 1, hasNextPage = true, loading = false, refreshing = true, items = emptyList())
        loadMore()
    }

    /**
     * Opens the post's detail.
     */
    fun open(post: Post) {
        feedState.value = getFeedState().copy(selectedPost = post)
    }

    /**
     * Flips showForm in a copy and leaves the rest of the state unchanged.
     */
    fun toggleFlag() {
        with(getFeedState()) {
            val newListState = copy(
                showForm = !showForm
            )
            feedState.value = newListState
        }
    }
}
