/*
 * Shows items in a LazyColumn that can be pulled down to refresh, with a spinner overlaid at the
 * top center. The caller owns the refreshing flag and the scroll state: a pull past the threshold
 * calls onRefresh, and the spinner stays while refreshing is true.
 */
@file:JvmName("PullRefreshKt")

package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshLazyList(
    modifier: Modifier,
    state: LazyListState,
    refreshing: Boolean,
    items: List<Any>,
    onRefresh: () -> Unit,
    itemKey: (Any) -> Any,
    itemContent: @Composable (Any) -> Unit
) {

    val pullRefreshState = rememberPullRefreshState(
        refreshing,
        onRefresh
    )

    // pullRefresh comes first so the gesture covers the whole box; the caller's modifier is
    // applied last.
    Box(
        Modifier.pullRefresh(pullRefreshState).fillMaxWidth().then(modifier),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(4.dp),
            state = state
        ) {
            // Keys from itemKey must be unique, since LazyColumn rejects duplicate keys.
            items(items.size, key = { itemKey(items[it]) }) { i ->
                val item = items[i]
                itemContent(item)

            }
        }

        // Placed after the list so it draws on top of it.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
